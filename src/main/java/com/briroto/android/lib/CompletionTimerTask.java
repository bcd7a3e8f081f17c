package com.briroto.android.lib;

import com.briroto.android.api.GTicket;

/**
 * Fires two minutes after a ticket expired, to complete it.
 */
class CompletionTimerTask implements Runnable
{
    public CompletionTimerTask(TicketImpl ticket, GTicket wrapped)
    {
        _ticket = ticket;
        _wrapped = wrapped;
    }

    @Override
    public void run()
    {
        _ticket.forceComplete();
    }

    private final TicketImpl _ticket;
    private final GTicket _wrapped;
}
