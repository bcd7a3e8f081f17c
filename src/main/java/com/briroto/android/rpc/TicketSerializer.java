package com.briroto.android.rpc;

import com.briroto.android.api.GInvite;
import com.briroto.android.api.GTicket;
import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.GInvitePrivate;
import com.briroto.android.lib.GTicketPrivate;
import com.briroto.android.lib.Invite;
import com.briroto.android.lib.Primitive;

/**
 * Writes tickets and invites into message bodies and reads them back, through their own
 * persistence (GPersistable).
 */
class TicketSerializer
{
    /**
     * The ticket's record (id, code, times, duration, message, destination, invites, owner...),
     * its request code, and first.
     */
    static void encodeTicket(GTicket ticket, GPrimitive body, boolean first)
    {
        GTicketPrivate t = (GTicketPrivate)ticket;
        t.encode(body, 0);
        body.put(Helpers.staticString("request_code"), t.getRequestCode());
        body.put(Helpers.staticString("first"), first);
    }

    /**
     * The update form: as above without the times, and with the duration only where it is not
     * the span of the times (one the sender set). A non-zero extendFor asks the receiver to extend
     * the ticket by that many ms.
     */
    static void encodeTicket(GTicket ticket, GPrimitive body, boolean first, long extendFor)
    {
        GTicketPrivate t = (GTicketPrivate)ticket;
        encodeTicket(ticket, body, first);
        body.remove(Helpers.staticString("sts"));
        body.remove(Helpers.staticString("ets"));
        body.remove(Helpers.staticString("lets"));
        if ((0 != t.getStartTime()) && (0 != t.getExpireTime()) &&
            (t.getDurationRaw() == t.getExpireTime() - t.getStartTime()))
        {
            body.remove(Helpers.staticString("dur"));
        }
        body.put(Helpers.staticString("extend_for"), extendFor);
    }

    static void decodeTicket(GTicketPrivate ticket, GPrimitive body)
    {
        ticket.decode(body);
        // decode takes the code for the id; the receiver looks the ticket up by the sender's id.
        ticket.setId(body.getString(Helpers.staticString("id")));
        ticket.setRequestCode(body.getString(Helpers.staticString("request_code")));
    }

    static GPrimitive encodeInvite(GInvite invite)
    {
        GPrimitive p = CoreFactory.createPrimitive(Primitive.OBJECT);
        ((GInvitePrivate)invite).encode(p, 0);
        return p;
    }

    static GInvitePrivate decodeInvite(GPrimitive p)
    {
        GInvitePrivate invite = new Invite();
        invite.decode(p);
        return invite;
    }
}
