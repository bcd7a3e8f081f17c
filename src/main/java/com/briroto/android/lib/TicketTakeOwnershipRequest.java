/*
 * Requests take_ownership for a ticket and merges the returned ticket, with its properties and
 * invites, into the local one. If the merged ticket is then mine, the following steps run: ETA and
 * travel mode data are cleared when present, the history view time is set from the parsed invites,
 * watching state is updated, and okToPost is called. Otherwise listeners get event 33554432. A
 * non-ok result returns false and merges nothing.
 */
package com.briroto.android.lib;

import com.briroto.android.hal.Helpers;

class TicketTakeOwnershipRequest extends ServerRequest
{
    public TicketTakeOwnershipRequest(GBrirotoPrivate briroto, GTicketPrivate ticket)
    {
        _briroto  = briroto;
        _ticket   = ticket;
        _ticketId = ticket.getId();

        // Set up response handler.
        _response = new TicketResponse();
        _handler = _response;
    }

    public boolean url(StringBuilder sb)
    {
        sb.append("tickets/");
        sb.append(_ticketId);
        sb.append("/take_ownership?properties=true&invites=true");

        return true;
    }

    public boolean process()
    {
        // success starts false, so only an ok result reports success. The merge runs before isMine
        // is checked, so the check sees the merged data.
        boolean success = false;
        TicketResponse response = _response;

        if (response._result.equals("ok")) {
            // Merge.
            _ticket.merge(response.ticketParser.ticket, _briroto, true, true);
            // Deal with taking ownership.
            if (_ticket.isMine()) {
                // Clear any ETA and travel mode data on the ticket.
                if (null != _ticket.getProperty(0L, Helpers.staticString("eta"))) {
                    _ticket.updateEta(0, 0, 0, 0, null);
                }
                if (null != _ticket.getProperty(0L, Helpers.staticString("travel_mode"))) {
                    _ticket.updateTravelMode(null);
                }
                GHistoryManagerPrivate hist = _briroto.getHistoryManager();
                // lastViewTime is the latest invite view or creation time that
                // TicketResponseParser computed for the returned invites.
                hist.setLastViewTime(response.ticketParser.lastViewTime, true);
                _ticket.updateWatchingState();
                _briroto.okToPost();
            } else {
                // Let listeners know the ticket changed.
                _ticket.eventsOccurred(_briroto, 4, 33554432, _ticket);
            }
            success = true;
        }

        return success;
    }

    @Override
    public void cancel()
    {
        // Reset the response handler.
        _response = new TicketResponse();
        _handler = _response;
    }

    private GBrirotoPrivate _briroto;
    private GTicketPrivate _ticket;
    private String _ticketId;
    private TicketResponse _response;
}
