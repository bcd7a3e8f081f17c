/*
 * Moves one recent ticket between peers as recent_ticket. call encodes the ticket and its first
 * flag into a message body and sends it. handle decodes the body into a new ticket and gives it to
 * the event sink at ctx slot 0 as a CONSUMER_MESSAGE_RECENT_TICKET event under LISTENER_CONSUMER.
 */
package com.briroto.android.rpc;

import com.briroto.android.api.GEventSink;
import com.briroto.android.api.GTicket;
import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.GTicketPrivate;
import com.briroto.android.lib.LibFactory;
import com.briroto.android.lib.Primitive;

class RecentTicketMethod implements GRpcMethod
{
    @Override
    public String getName()
    {
        return Helpers.staticString("recent_ticket");
    }

    @Override
    public void call(GMessageGateway gateway, GConnection connection, GArray<Object> ctx)
    {
        RpcMessages.providerUnpackBriroto(ctx);
        // The ctx layout is briroto, ticket, then a boolean primitive passed to encodeTicket as
        // first.
        GTicket ticket = (GTicket)ctx.at(RpcMessages.PROVIDER_PARAM_0);
        boolean first = ((GPrimitive)ctx.at(RpcMessages.PROVIDER_PARAM_1)).getBool();

        GPrimitive message = RpcMessages.createMessage(getName());
        GPrimitive body = CoreFactory.createPrimitive(Primitive.OBJECT);

        TicketSerializer.encodeTicket(ticket, body, first);
        message.put(Helpers.staticString("body"), body);

        gateway.sendData(connection, message);
    }

    @Override
    public void handle(GMessageGateway gateway, GConnection connection, GPrimitive message, GArray<Object> ctx)
    {
        GEventSink sink = RpcMessages.consumerUnpackSink(ctx);

        GTicketPrivate ticket = LibFactory.createTicket(false);
        GPrimitive body = message.get(Helpers.staticString("body"));
        // With no body no event is raised, and the empty ticket created above is discarded.
        if (null != body)
        {
            TicketSerializer.decodeTicket(ticket, body);
            // The briroto argument is null; the decoded ticket travels as the extra object.
            sink.eventsOccurred(null, RpcEvents.LISTENER_CONSUMER, RpcEvents.CONSUMER_MESSAGE_RECENT_TICKET, ticket);
        }
    }
}
