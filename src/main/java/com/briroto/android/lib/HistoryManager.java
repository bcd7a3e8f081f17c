/*
 * Holds the user's own tickets in two lists. _tickets holds the current ones, sorted by expire
 * time whenever a ticket calls orderChanged. _history holds completed ones, newest first, because
 * completeTicket inserts at the front. sendTicket attaches a ticket and queues a create request,
 * and sendTicketPhase2 later posts the ticket's pending contents. As each ticket's parent, it
 * turns invite changes into SDK events, and setActive passes the timer state to every held ticket.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GInvite;
import com.briroto.android.api.GTicket;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.GVector;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The user's own tickets: the current ones, ordered by expire time, and the expired ones handed
 * over for completion, newest first. It sends new tickets and is the parent of the tickets it holds.
 */
class HistoryManager implements GHistoryManagerPrivate, GTicketParent
{
    public HistoryManager(GBrirotoPrivate briroto, RequestSender sender)
    {
        _briroto = briroto;
        _sender = sender;
        _tickets = new GVector<GTicketPrivate>();
        _history = new GVector<GTicketPrivate>();
    }

    ///////////////////////////////////////////////////////////////////////////
    // GHistoryManagerPrivate Implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public boolean sendTicket(GTicket ticket)
    {
        // The cast requires each ticket passed in to implement GTicketPrivate; any other GTicket
        // throws ClassCastException.
        GTicketPrivate t = (GTicketPrivate)ticket;
        // A ticket is sent once.
        if (t.getBriroto() != null)
        {
            return false;
        }
        // The ticket is appended unsorted; _tickets is in expire-time order only after the next
        // orderChanged.
        _tickets.addElement(t);
        t.setBriroto(_briroto, this);
        // From here on getBriroto is non-null, so a second sendTicket with this ticket returns
        // false.
        _sender.send(new TicketCreateRequest(_briroto, t));
        return true;
    }

    @Override
    public void sendTicketPhase2(GTicketPrivate ticket, int duration, Hashtable<Long, GPrimitive> previousProperties)
    {
        // Post what the ticket had before it was known to the server: its data, duration,
        // message, destination and invites.
        for (Enumeration<Long> partners = previousProperties.keys(); partners.hasMoreElements(); )
        {
            // previousProperties and each of its values must be non-null; an empty table posts no
            // data.
            Long partner = partners.nextElement();
            GPrimitive values = previousProperties.get(partner);
            for (Enumeration<String> keys = values.keys(); keys.hasMoreElements(); )
            {
                String key = keys.nextElement();
                ticket.appendData(partner, key, values.get(key));
            }
        }
        GTicketProtocol protocol = _briroto.getTicketProtocol();
        // A duration changed while the create was pending.
        if (duration != ticket.getExpireTime() - ticket.getStartTime())
        {
            // Example: expire minus start is 3600000 but duration is 7200000, so the duration is
            // reset and sent. When the two match, no duration update goes out.
            ticket.setDuration(duration);
            protocol.updateTicket(ticket);
        }
        // The message and destination are posted unconditionally, whatever values the ticket holds
        // now.
        protocol.updateTicket(ticket, ticket.getMessage(), ticket.getDestination());
        GArray<GInvite> invites = ticket.getInvites();
        for (int ii = 0, count = invites.length(); ii < count; ++ii)
        {
            GInvite invite = invites.at(ii);
            // The cast requires each invite in the ticket to implement GInvitePrivate.
            invite.applyBrand(_briroto.getBrand());
            protocol.addInvite(ticket, (GInvitePrivate)invite);
        }

        // It now has an id, times and an owner.
        ticket.eventsOccurred(_briroto, 4, 0x1000010, ticket);
        // Tells the SDK's listeners with the same code (1, 524288) that inviteRemoved and
        // inviteCreated raise.
        _briroto.eventsOccurred(_briroto, 1, 524288, ticket);
    }

    @Override
    public void removeTicket(GTicket ticket)
    {
        // A ticket may sit in either list, so both are tried before it is detached.
        _tickets.removeElement(ticket);
        _history.removeElement(ticket);
        ((GTicketPrivate)ticket).setBriroto(null, null);
    }

    @Override
    public boolean isCancellationTimerEnabled()
    {
        return true;
    }

    @Override
    public long getCancellationTimeout()
    {
        return CANCELLATION_TIMEOUT;
    }

    @Override
    public void setLastViewTime(long lastViewTime, boolean fromServer)
    {
        // The time only moves forward; an older time is ignored whether or not it came from the
        // server.
        if (lastViewTime > _lastViewTime)
        {
            _lastViewTime = lastViewTime;
        }
    }

    @Override
    public void completeTicket(GTicket ticket)
    {
        // Only a ticket still in _tickets moves, so repeated calls never put it in the history
        // twice.
        if (_tickets.removeElement(ticket))
        {
            _history.insertElementAt((GTicketPrivate)ticket, 0);
        }
    }

    @Override
    public GTicket findTicketByTicketId(String id)
    {
        // Current tickets are searched first; a null id matches nothing and gives null.
        for (GTicketPrivate ticket : _tickets)
        {
            if ((id != null) && id.equals(ticket.getId()))
            {
                return ticket;
            }
        }
        for (GTicketPrivate ticket : _history)
        {
            if ((id != null) && id.equals(ticket.getId()))
            {
                return ticket;
            }
        }
        return null;
    }

    @Override
    public GArray<GTicket> getTickets()
    {
        // A fresh vector on each call, so callers can iterate it while tickets move between the
        // lists.
        GVector<GTicket> tickets = new GVector<GTicket>();
        tickets.addAll(_tickets);
        tickets.addAll(_history);
        return tickets;
    }

    ///////////////////////////////////////////////////////////////////////////
    // GTicketParent Implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void orderChanged()
    {
        // Ascending order: expire times 500, 200, 900 become 200, 500, 900, so the ticket that
        // expires soonest is first.
        _tickets.sort((a, b) -> Long.compare(a.getExpireTime(), b.getExpireTime()));
    }

    @Override
    public void inviteRemoved(GTicket ticket, GInvite invite)
    {
        _briroto.eventsOccurred(_briroto, 1, 524288, ticket);
    }

    @Override
    public void inviteCreated(GTicketPrivate ticket, GInvitePrivate invite)
    {
        _briroto.eventsOccurred(_briroto, 1, 524288, ticket);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Package Methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Starts or stops the timers of the tickets held.
     */
    void setActive(boolean active)
    {
        // Copied first: a ticket that expires now moves to the history.
        GVector<GTicketPrivate> tickets = new GVector<GTicketPrivate>();
        tickets.addAll(_tickets);
        tickets.addAll(_history);
        for (GTicketPrivate ticket : tickets)
        {
            ticket.setActive(active);
        }
    }

    private static final long CANCELLATION_TIMEOUT = 60000;

    private final GBrirotoPrivate _briroto;
    private final RequestSender _sender;
    private final GVector<GTicketPrivate> _tickets;
    private final GVector<GTicketPrivate> _history;
    private long _lastViewTime;
}
