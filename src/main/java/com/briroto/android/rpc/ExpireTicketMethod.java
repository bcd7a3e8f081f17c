package com.briroto.android.rpc;

import com.briroto.android.api.GTicket;
import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.GBrirotoPrivate;
import com.briroto.android.lib.Primitive;

/**
 * The consumer sends a ticket id, and the provider expires that ticket of its history.
 */
class ExpireTicketMethod implements GRpcMethod
{
    @Override
    public String getName()
    {
        return Helpers.staticString("expire_ticket");
    }

    @Override
    public void call(GMessageGateway gateway, GConnection connection, GArray<Object> ctx)
    {
        // The ctx holds the ticket id, or is null for no ticket; then no id is sent.
        GPrimitive message = RpcMessages.createMessage(getName());
        GPrimitive body = CoreFactory.createPrimitive(Primitive.OBJECT);
        if (ctx != null)
        {
            body.put(Helpers.staticString("id"), (String)ctx.at(RpcMessages.CONSUMER_PARAM_0));
        }
        message.put(Helpers.staticString("body"), body);

        gateway.sendData(connection, message);
    }

    @Override
    public void handle(GMessageGateway gateway, GConnection connection, GPrimitive message, GArray<Object> ctx)
    {
        GBrirotoPrivate briroto = RpcMessages.providerUnpackBriroto(ctx);
        GPrimitive body = message.get(Helpers.staticString("body"));
        if (null != body)
        {
            GTicket ticket = briroto.getHistoryManager().findTicketByTicketId(body.getString(Helpers.staticString("id")));
            if (ticket != null)
            {
                ticket.expire();
            }
        }
    }
}
