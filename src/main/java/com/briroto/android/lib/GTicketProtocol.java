/*
 * Outbound calls that tell the server about changes to a posted ticket: invites added or deleted,
 * expiry, updates, cleared fields, appended partner data, ownership, deletion, travel mode and
 * ETA.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GPlace;
import com.briroto.android.api.GTicket;
import com.briroto.android.api.GTrack;
import com.briroto.android.api.GTravelMode;
import com.briroto.android.core.GPrimitive;

/**
 * Sends the changes of a posted ticket to the server.
 */
public interface GTicketProtocol
{
    void addInvite(GTicketPrivate ticket, GInvitePrivate invite);
    void deleteInvite(GTicketPrivate ticket, GInvitePrivate invite);
    void expireTicket(GTicketPrivate ticket);
    /**
     * HistoryManager calls this form after a duration change, and the next overload to post the
     * message and destination.
     */
    void updateTicket(GTicketPrivate ticket);
    void updateTicket(GTicketPrivate ticket, String message, GPlace destination);
    void clearTicket(GTicket ticket, boolean message, boolean destination);
    void appendData(GTicketPrivate ticket, long ns, String key, GPrimitive data);
    void ownTicket(GTicketPrivate ticket);
    void deleteTicket(GTicketPrivate ticket);
    void updateTravelMode(GTicketPrivate ticket, GTravelMode travelMode);
    void updateTicketEta(GTicket ticket, int etaAction, long etaTs, long eta, int routeAction, GTrack route);
}
