package com.briroto.android.api;

import com.briroto.android.lib.GInvitePrivate;
import com.briroto.android.lib.GTicketPrivate;
import com.briroto.android.lib.Invite;
import com.briroto.android.lib.LibFactory;

/**
 * Public factory of the SDK's objects.
 */
public class BrirotoFactory
{
    /**
     * A detached ticket with the given duration (ms), message and destination.
     */
    public static GTicket createTicket(int duration, String message, GPlace destination)
    {
        GTicketPrivate ticket = LibFactory.createTicket(false);
        ticket.setDuration(duration);
        ticket.setMessage(message);
        ticket.setDestination(destination);
        return ticket;
    }

    public static GInvite createInvite(int type, String code, String address)
    {
        GInvitePrivate invite = new Invite();
        invite.setType(type);
        invite.setCode(code);
        invite.setAddress(address);
        return invite;
    }
}
