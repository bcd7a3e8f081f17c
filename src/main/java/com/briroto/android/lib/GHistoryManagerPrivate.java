package com.briroto.android.lib;

import com.briroto.android.api.GTicket;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;

import java.util.Hashtable;

/**
 * The user's own tickets.
 */
public interface GHistoryManagerPrivate
{
    /**
     * Attaches a new ticket and creates it on the server; false for a ticket already sent.
     */
    boolean sendTicket(GTicket ticket);
    void sendTicketPhase2(GTicketPrivate ticket, int duration, Hashtable<Long, GPrimitive> previousProperties);
    void removeTicket(GTicket ticket);
    boolean isCancellationTimerEnabled();
    long getCancellationTimeout();
    void setLastViewTime(long lastViewTime, boolean fromServer);
    void completeTicket(GTicket ticket);
    GTicket findTicketByTicketId(String id);

    /**
     * The current tickets, then the expired ones, newest first.
     */
    GArray<GTicket> getTickets();
}
