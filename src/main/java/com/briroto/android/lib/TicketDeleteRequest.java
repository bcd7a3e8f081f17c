/*
 * Sends a delete for one ticket and moves the ticket's state around the request. The state is set
 * to 128 as soon as the request is built and to 256 once a response is processed. The ticket is
 * then removed from history only if it is still attached to an instance. process returns true in
 * every case.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GTicket;

class TicketDeleteRequest extends ServerRequest
{
    public TicketDeleteRequest(GBrirotoPrivate briroto, GTicket ticket)
    {
        _briroto = briroto;
        _ticket = (GTicketPrivate) ticket;
        _ticket.setState(128);

        // Set up response handler.
        _response = new SimpleResponse();
        _handler = _response;
    }

    @Override
    public boolean url(StringBuilder sb)
    {
        sb.append("tickets/");
        sb.append(_ticket.getId());
        sb.append("/delete");

        return false;
    }

    @Override
    public boolean process()
    {
        _ticket.setState(256);

        // Only remove the ticket if it is attached to a Briroto instance.
        if (_ticket.getBriroto() != null) {
            _briroto.getHistoryManager().removeTicket(_ticket);
        }

        return true;
    }

    @Override
    public void cancel()
    {
        // Reset the response handler.
        _response = new SimpleResponse();
        _handler = _response;
    }

    private GTicketPrivate _ticket;
    private GBrirotoPrivate _briroto;
    private SimpleResponse _response;
}
