/*
 * Carries a new ticket from consumer to provider. call writes the ticket given first in the
 * parameters into the message body. handle decodes that body into a newly created ticket and
 * passes it to the provider's history manager to send.
 */
package com.briroto.android.rpc;

import com.briroto.android.api.GTicket;
import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.GBrirotoPrivate;
import com.briroto.android.lib.GTicketPrivate;
import com.briroto.android.lib.LibFactory;
import com.briroto.android.lib.Primitive;

/**
 * The consumer sends a new ticket, and the provider sends it to the server through its history.
 */
class SendTicketMethod implements GRpcMethod
{
    @Override
    public String getName()
    {
        return Helpers.staticString("send_ticket");
    }

    @Override
    public void call(GMessageGateway gateway, GConnection connection, GArray<Object> ctx)
    {
        GPrimitive message = RpcMessages.createMessage(getName());
        GPrimitive body = CoreFactory.createPrimitive(Primitive.OBJECT);
        TicketSerializer.encodeTicket((GTicket)ctx.at(RpcMessages.CONSUMER_PARAM_0), body, false);
        message.put(Helpers.staticString("body"), body);

        gateway.sendData(connection, message);
    }

    @Override
    public void handle(GMessageGateway gateway, GConnection connection, GPrimitive message, GArray<Object> ctx)
    {
        GBrirotoPrivate briroto = RpcMessages.providerUnpackBriroto(ctx);
        GPrimitive body = message.get(Helpers.staticString("body"));
        // A message without a body is ignored.
        if (null != body)
        {
            // The body fills a new ticket object rather than finding an existing ticket by id, so
            // the history manager receives an object separate from any ticket it already holds.
            GTicketPrivate ticket = LibFactory.createTicket(false);
            TicketSerializer.decodeTicket(ticket, body);
            briroto.getHistoryManager().sendTicket(ticket);
        }
    }
}
