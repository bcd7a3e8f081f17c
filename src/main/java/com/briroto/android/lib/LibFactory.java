package com.briroto.android.lib;

import com.briroto.android.api.GInvite;
import com.briroto.android.hal.GVector;

/**
 * Creates the lib's objects for the other packages.
 */
public class LibFactory
{
    /**
     * A fresh, detached ticket.
     */
    public static GTicketPrivate createTicket(boolean watching)
    {
        return new TicketImpl(watching);
    }

    public static GInvite createInvite(int type, String name, String address)
    {
        Invite invite = new Invite();
        invite.setType(type);
        invite.setName(name);
        invite.setAddress(address);
        return invite;
    }

    public static GCalendarEvent createCalendarEvent(String summary, boolean allDay, long start, String location,
                                                     GInvite organizer, GVector<GInvite> attendees)
    {
        return new GCalendarEvent(summary, allDay, start, location, organizer, attendees);
    }
}
