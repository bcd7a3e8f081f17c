/*
 * Callbacks a ticket makes to its owner when its ordering or its invites change; HistoryManager
 * implements them for the tickets it holds.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GInvite;
import com.briroto.android.api.GTicket;

/**
 * The owner of attached tickets.
 */
public interface GTicketParent
{
    void orderChanged();
    void inviteRemoved(GTicket ticket, GInvite invite);
    void inviteCreated(GTicketPrivate ticket, GInvitePrivate invite);
}
