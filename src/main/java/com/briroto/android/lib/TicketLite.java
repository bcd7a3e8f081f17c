/*
 * Declares the ticket operations the lite facade offers: reading times, message and destination,
 * extending, modifying and expiring the ticket, managing invites, and reaching the full GTicket.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GInvite;
import com.briroto.android.api.GPlace;
import com.briroto.android.api.GTicket;
import com.briroto.android.core.GArray;
import com.briroto.android.lite.GInviteLite;

/**
 * The simplified ticket API of the lite facade.
 */
public interface TicketLite
{
    long getStartTime();
    long getExpireTime();
    String getMessage();
    GPlace getDestination();
    void add15Minutes();
    boolean modify(int flags);
    void expire();
    boolean addInvite(int type, String code, String address);
    GArray<GInviteLite> getInvites();
    GTicket getTicket();
    GInviteLite getInviteLite(GInvite invite);
}
