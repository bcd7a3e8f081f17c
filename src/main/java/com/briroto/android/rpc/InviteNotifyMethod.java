/*
 * Carries an invite that is backed by a ticket from provider to consumer. call serializes the user
 * ticket's ticket into the body, and handle rebuilds a ticket from that body and raises the event
 * fixed at construction. The class is registered twice per link, once as ticket_invite and once as
 * request_invite, each with its own event.
 */
package com.briroto.android.rpc;

import com.briroto.android.api.GEventSink;
import com.briroto.android.api.GUserTicket;
import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.GTicketPrivate;
import com.briroto.android.lib.LibFactory;
import com.briroto.android.lib.Primitive;

/**
 * The provider tells the consumer of an invite to a ticket (ticket_invite) or of a request
 * (request_invite). The consumer raises the given event with the user ticket.
 */
class InviteNotifyMethod implements GRpcMethod
{
    /**
     * The name and event are fixed per instance, so the protocol's lookup by name decides which of
     * the two events handle raises.
     */
    InviteNotifyMethod(String name, int event)
    {
        _name = name;
        _event = event;
    }

    @Override
    public String getName()
    {
        return _name;
    }

    @Override
    public void call(GMessageGateway gateway, GConnection connection, GArray<Object> ctx)
    {
        // The ctx layout is briroto, then the user ticket.
        GUserTicket user_ticket = (GUserTicket)ctx.at(RpcMessages.PROVIDER_PARAM_0);

        GPrimitive message = RpcMessages.createMessage(getName());
        GPrimitive body = CoreFactory.createPrimitive(Primitive.OBJECT);
        TicketSerializer.encodeTicket(user_ticket.getTicket(), body, false);
        message.put(Helpers.staticString("body"), body);

        gateway.sendData(connection, message);
    }

    @Override
    public void handle(GMessageGateway gateway, GConnection connection, GPrimitive message, GArray<Object> ctx)
    {
        GEventSink sink = RpcMessages.consumerUnpackSink(ctx);
        GPrimitive body = message.get(Helpers.staticString("body"));
        if (null != body)
        {
            GTicketPrivate ticket = LibFactory.createTicket(false);
            TicketSerializer.decodeTicket(ticket, body);
            // The user ticket is built as a lambda that returns the decoded ticket, which needs
            // GUserTicket to have exactly one abstract method.
            GUserTicket user_ticket = () -> ticket;
            sink.eventsOccurred(null, RpcEvents.LISTENER_CONSUMER, _event, user_ticket);
        }
    }

    private final String _name;
    private final int _event;
}
