/*
 * A runnable for a ticket's expire time; when it fires, it hands control back to the ticket
 * through completeExpireTimer.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GTicket;

/**
 * Fires when a ticket's expire time is reached.
 */
class ExpireTimerTask implements Runnable
{
    public ExpireTimerTask(TicketImpl ticket, GTicket wrapped)
    {
        _ticket = ticket;
        _wrapped = wrapped;
    }

    @Override
    public void run()
    {
        _ticket.completeExpireTimer();
    }

    private final TicketImpl _ticket;
    private final GTicket _wrapped;
}
