package com.briroto.android.api;

import android.content.Context;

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
     * The SDK object for the app's context, talking to the API server at baseUrl (ending in '/')
     * with the app's API key. Call start() before use.
     */
    public static GBriroto createBriroto(Context context, String baseUrl, String apiKey)
    {
        return LibFactory.createBriroto(context, baseUrl, apiKey);
    }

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
