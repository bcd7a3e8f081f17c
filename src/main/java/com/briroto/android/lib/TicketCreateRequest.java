package com.briroto.android.lib;

import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;

import java.util.Hashtable;

/**
 * Creates the ticket on the server, then merges the returned id, times, owner and properties back
 * into the ticket that was sent.
 */
class TicketCreateRequest extends ServerRequest
{
    public TicketCreateRequest(GBrirotoPrivate briroto, GTicketPrivate ticket)
    {
        _briroto  = briroto;
        _ticket   = ticket;
        _hist     = briroto.getHistoryManager();
        _duration = ticket.getDurationRaw();
        _source   = ticket.getSource();
        // Stored so shouldRetry can measure how long this request has been pending.
        _createTime = _briroto.getTime();

        // Set up response handler.
        _response = new TicketResponse();
        _handler = _response;
    }

    @Override
    public boolean url(StringBuilder sb)
    {
        sb.append("users/self/create_ticket?properties=true&duration=");
        sb.append(_duration);

        if (!Helpers.isEmpty(_source)) {
            sb.append("&source=");

            // The source is cut to at most 8 characters before encoding. A 12-character source
            // sends only its first 8, and _source keeps the cut value.
            if (_source.length() > 8) {
                _source = Helpers.substrlen(_source, 0, 8);
            }

            sb.append(Helpers.urlEncode(_source));
        }

        return true;
    }

    @Override
    public boolean userAgent()
    {
        return true;
    }

    @Override
    public boolean process()
    {
        boolean valid = true;
        TicketResponse response = _response;

        // A non-"ok" result, a missing parser or an empty id all fail the ticket in the same way.
        if (!response._result.equals("ok") ||
            response.ticketParser == null ||
            Helpers.isEmpty(response.ticketParser.ticket.getId()))
        {
            failTicket(512);
            valid = false;
        }
        else
        {
            // Ticket data that we just got back from the server.
            GTicketPrivate parsed = response.ticketParser.ticket;

            // Read from the sent ticket, not the parsed one, and handed unchanged to phase 2.
            int duration = _ticket.getDurationRaw();

            // Merge updated info into the sent ticket.
            _ticket.setId(parsed.getId());
            _ticket.setStartTime(parsed.getStartTime());
            _ticket.setExpireTime(parsed.getExpireTime(), true);
            _ticket.setOwner(parsed.getOwner());
            // Keep the existing properties before they are replaced by the server's.
            Hashtable<Long, GPrimitive> properties = _ticket.getProperties();
            _ticket.setProperties(parsed.getProperties());

            // Let history manager handle remainder of ticket setup
            _hist.sendTicketPhase2(_ticket, duration, properties);
        }

        return valid;
    }

    @Override
    public boolean shouldRetry(boolean byRestore, int attempt)
    {
        // Retries stop only when the cancellation timer is on and the time since construction has
        // reached the timeout. For example, a 30000 ms timeout with 31000 ms elapsed gives no
        // retry. With the timer off, this always retries.
        return (!_hist.isCancellationTimerEnabled() ||
               (_briroto.getTime() - _createTime) < _hist.getCancellationTimeout());
    }

    @Override
    public void cancel()
    {
        Debug.log(1, "[TicketCreate.cancel]");

        // Unlike the other ticket requests, cancelling here also fails the ticket.
        failTicket(1024);

        // Reset the response handler.
        _response = new TicketResponse();
        _handler = _response;
    }

    /**
     * Does nothing once the Briroto instance is no longer started.
     */
    private void failTicket(int state)
    {
        // Update the ticket state, notify listeners and remove it from history.
        if (_briroto.isStarted()) {
            _ticket.setState(state);
            _ticket.eventsOccurred(_briroto, 4, 1048576, _ticket);
            _hist.removeTicket(_ticket);
        }
    }

    private GTicketPrivate _ticket;
    private GBrirotoPrivate _briroto;
    private GHistoryManagerPrivate _hist;
    private int _duration;
    private String _source;
    private long _createTime;
    private TicketResponse _response;
}
