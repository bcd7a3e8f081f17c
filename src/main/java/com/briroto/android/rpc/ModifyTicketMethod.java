/*
 * Sends and applies ticket modifications under the name modify_ticket. call encodes the ticket
 * from ctx with the requested duration into a message body and sends it. handle decodes a received
 * body into a fresh ticket, finds the stored ticket with the same id through the history manager,
 * adds the new invites it accepts, then either extends or modifies it. A missing body or an
 * unknown ticket id makes handle do nothing.
 */
package com.briroto.android.rpc;

import com.briroto.android.api.GInvite;
import com.briroto.android.api.GTicket;
import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.GBrirotoPrivate;
import com.briroto.android.lib.GTicketPrivate;
import com.briroto.android.lib.LibFactory;
import com.briroto.android.lib.Primitive;

class ModifyTicketMethod implements GRpcMethod
{
    @Override
    public String getName()
    {
        return Helpers.staticString("modify_ticket");
    }

    @Override
    public void call(GMessageGateway gateway, GConnection connection, GArray<Object> ctx)
    {
        // Slots as packed by RpcMethods.modifyTicket: the ticket, then its duration as a long
        // primitive.
        GTicket ticket = (GTicket)ctx.at(RpcMessages.CONSUMER_PARAM_0);
        GPrimitive duration = (GPrimitive)ctx.at(RpcMessages.CONSUMER_PARAM_1);

        GPrimitive message = RpcMessages.createMessage(getName());
        GPrimitive body = CoreFactory.createPrimitive(Primitive.OBJECT);

        TicketSerializer.encodeTicket(ticket, body, false, duration.getLong());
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
            GTicketPrivate ticket_update = LibFactory.createTicket(false);
            TicketSerializer.decodeTicket(ticket_update, body);

            GTicket ticket = briroto.getHistoryManager().findTicketByTicketId(ticket_update.getId());
            if (ticket != null)
            {
                GArray<GInvite> updated_invites = ticket_update.getInvites();
                for (int ii = 0; ii < updated_invites.length(); ++ii)
                {
                    GInvite invite = updated_invites.at(ii);

                    if (ticket.canAddInvite(invite))
                    {
                        ticket.addInvite(invite);
                    }
                }

                // A nonzero extend_for takes priority: invites are still added, but duration,
                // message and destination are not applied. The long is narrowed to int by the
                // cast.
                long extend_by = body.getLong(Helpers.staticString("extend_for"));
                if (extend_by != 0)
                {
                    ticket.extend((int)extend_by);
                }
                else
                {
                    // A zero duration is passed on as -1
                    long duration = ticket_update.getDuration();
                    if (duration == 0)
                    {
                        duration = -1;
                    }

                    String modified_message = ticket_update.getMessage();
                    // An unchanged message becomes null, so modify receives only a real change; a
                    // current and an updated message with the same text pass null.
                    if (Helpers.safeEquals(modified_message, ticket.getMessage()))
                    {
                        modified_message = null;
                    }

                    ticket.modify((int)duration, modified_message, ticket_update.getDestination());
                }
            }
        }
    }
}
