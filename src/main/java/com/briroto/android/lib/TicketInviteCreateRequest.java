/*
 * Sets up the shared invite request base for an invite on a ticket. The ticket receives the events
 * as listener type 4, with success, failure and complete codes 4096, 8192 and 65536. This class
 * supplies the ticket-specific URL path and an optional request_id parameter. After creation it
 * updates the history view time, notifies the ticket's parent and may view a public group.
 */
package com.briroto.android.lib;

import com.briroto.android.hal.Helpers;

class TicketInviteCreateRequest extends InviteRequestBase
{
    public TicketInviteCreateRequest(GTicketPrivate ticket, GInvitePrivate invite, GBrirotoPrivate briroto)
    {
        _eventSink = ticket;
        _listenerType = 4;
        _successEvent = 4096;
        _failureEvent = 8192;
        _completeEvent = 65536;
        _invite = invite;
        _briroto = briroto;
        _message = ticket.getMessage();
        _ticket = ticket;
        _requestCode = ticket.getRequestCode();
        _ticketId = ticket.getId();
        initialize();
    }

    @Override
    public void appendUrl(StringBuilder sb)
    {
        sb.append("tickets/");
        sb.append(_ticketId);
        sb.append("/create_invite");
    }

    @Override
    public void appendRequestId(StringBuilder sb)
    {
        // request_id is appended only when the ticket carries a non-empty request code, so the URL
        // has no empty parameter.
        if (!Helpers.isEmpty(_requestCode)) {
            sb.append("&request_id=");
            sb.append(_requestCode);
        }
    }

    @Override
    public void onInviteCreated()
    {
        _briroto.getHistoryManager().setLastViewTime(_invite.getCreatedTime(), false);
        _ticket.getParent().inviteCreated(_ticket, _invite);
        // Only invite type 7 leads to viewing the group named by _groupName, and only when the
        // config turns on auto watching of public groups.
        if ((7 == _inviteType) && (_briroto.getConfig().isPublicGroupAutoWatched())) {
            _briroto.getGroupManager().viewGroup(_groupName);
        }
    }

    private String _requestCode;
    private String _ticketId;
    private GTicketPrivate _ticket;
}
