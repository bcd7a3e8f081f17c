/*
 * Asks the server to expire a ticket and applies the outcome to the local ticket. process reads
 * the parsed ExpireResponseHandler. An ok result applies the end time the server sent, a ticket_id
 * error puts the expire time just before the current time, and anything else returns false. cancel
 * swaps in a fresh handler so a later response is parsed into new fields.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GTicket;

class TicketExpireRequest extends ServerRequest
{
    public TicketExpireRequest(GBrirotoPrivate briroto, GTicket ticket)
    {
        _briroto = briroto;
        _ticket = (GTicketPrivate) ticket;

        // Set up response handler.
        _response = new ExpireResponseHandler();
        _handler = _response;
    }

    @Override
    public boolean url(StringBuilder sb)
    {
        sb.append("tickets/");
        sb.append(_ticket.getId());
        sb.append("/expire");

        return false;
    }

    @Override
    public boolean process()
    {
        boolean success = true;
        ExpireResponseHandler response = _response;
        if (response._result.equals("ok"))
        {
            // Set end time
            if (0 != response.endTime) {
                _ticket.setExpireTime(response.endTime, true);
            }
        }
        else if (response._error.equals("ticket_id"))
        {
            // The server rejected the ticket id, just mark
            // it as expired locally.
            _ticket.setExpireTime(_briroto.getTime() - 1, true);
        }
        else
        {
            success = false;
        }

        return success;
    }

    @Override
    public void cancel()
    {
        // Reset the response handler.
        _response = new ExpireResponseHandler();
        _handler = _response;
    }

    private GTicketPrivate _ticket;
    private GBrirotoPrivate _briroto;
    private ExpireResponseHandler _response;
}
