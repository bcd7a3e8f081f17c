package com.briroto.android.lib;

import android.content.Context;

import com.briroto.android.api.GImage;
import com.briroto.android.api.GInvite;
import com.briroto.android.api.GPlace;
import com.briroto.android.api.GTicket;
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

    /**
     * The lite facade over ticket.
     */
    public static TicketLite createTicketLite(GTicket ticket)
    {
        return new TicketLiteWrapper(ticket);
    }

    /**
     * A new lite ticket.
     */
    public static TicketLite createTicketLite(int duration, String message, GPlace destination)
    {
        return new TicketLiteWrapper(duration, message, destination);
    }

    /**
     * The SDK object, talking to the API server at baseUrl (ending in '/') with apiKey.
     */
    public static GBrirotoPrivate createBriroto(Context context, String baseUrl, String apiKey)
    {
        return new BrirotoImpl(context, baseUrl, apiKey);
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

    /**
     * An image named by url that loads from cache.
     */
    public static GImage createImage(String url, GMemoryCache cache)
    {
        Image image = new Image(url);
        image.attachCache(cache);
        return image;
    }
}
