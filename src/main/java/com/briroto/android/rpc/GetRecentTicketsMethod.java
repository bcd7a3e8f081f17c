package com.briroto.android.rpc;

import com.briroto.android.api.GTicket;
import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.GBrirotoPrivate;
import com.briroto.android.lib.Primitive;

/**
 * The consumer asks for the recent tickets. The provider answers with one recent_ticket message per
 * ticket that expired within LOOKBACK_RECENT_TICKETS or expires later.
 */
class GetRecentTicketsMethod implements GRpcMethod
{
    @Override
    public String getName()
    {
        return Helpers.staticString("get_recent_tickets");
    }

    @Override
    public void call(GMessageGateway gateway, GConnection connection, GArray<Object> ctx)
    {
        // The ctx layout comes from RpcMethods.getRecentTickets: sent, then received.
        GPrimitive message = RpcMessages.createMessage(getName());
        GPrimitive body = CoreFactory.createPrimitive(Primitive.OBJECT);
        body.put(Helpers.staticString("sent"), ((GPrimitive)ctx.at(RpcMessages.CONSUMER_PARAM_0)).getBool());
        body.put(Helpers.staticString("received"), ((GPrimitive)ctx.at(RpcMessages.CONSUMER_PARAM_1)).getBool());
        message.put(Helpers.staticString("body"), body);

        gateway.sendData(connection, message);
    }

    @Override
    public void handle(GMessageGateway gateway, GConnection connection, GPrimitive message, GArray<Object> ctx)
    {
        GBrirotoPrivate briroto = RpcMessages.providerUnpackBriroto(ctx);
        GPrimitive body = message.get(Helpers.staticString("body"));
        // The history holds the tickets this user sent; received tickets are not kept here.
        if ((null != body) && body.getBool(Helpers.staticString("sent")))
        {
            long since = briroto.getTime() - RpcConstants.LOOKBACK_RECENT_TICKETS;
            GArray<GTicket> tickets = briroto.getHistoryManager().getTickets();
            boolean first = true;
            for (int ii = 0; ii < tickets.length(); ++ii)
            {
                GTicket ticket = tickets.at(ii);
                if (ticket.getExpireTime() >= since)
                {
                    new RecentTicketMethod().call(gateway, connection,
                            RpcMessages.packParameters(briroto, ticket, CoreFactory.createPrimitive(first)));
                    first = false;
                }
            }
        }
    }
}
