package com.briroto.android.lib;

import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.json.JsonSerializer;

/**
 * Posts changes of a ticket: "duration" (from now), "properties" ({partner: {name: value}}, null
 * deletes) or "delete_invite" (an invite code). A new duration's end time comes back as end_time.
 */
class TicketUpdateRequest extends ServerRequest
{
    public TicketUpdateRequest(GTicketPrivate ticket, GPrimitive body, GInvitePrivate invite)
    {
        _ticket = ticket;
        _ticketId = ticket.getId();
        _body = body;
        _invite = invite;

        // Set up response handler.
        _response = new ExpireResponseHandler();
        _handler = _response;
    }

    @Override
    public boolean url(StringBuilder sb)
    {
        sb.append("tickets/");
        sb.append(_ticketId);
        sb.append("/update");

        return false;
    }

    @Override
    public String post()
    {
        return JsonSerializer.toString(_body, 128);
    }

    @Override
    public boolean process()
    {
        if (!_response._result.equals("ok"))
        {
            restoreExpireTime();
            return false;
        }
        if (0 != _response.endTime)
        {
            _ticket.setExpireTime(_response.endTime, true);
        }
        if (_invite != null)
        {
            _ticket.removeInvite(_invite, true);
        }
        return true;
    }

    @Override
    public void cancel()
    {
        restoreExpireTime();

        // Reset the response handler.
        _response = new ExpireResponseHandler();
        _handler = _response;
    }

    /**
     * A new duration the server did not take: the official expire time stands.
     */
    private void restoreExpireTime()
    {
        if (_body.get(Helpers.staticString("duration")) != null)
        {
            _ticket.setExpireTime(_ticket.getExpireTime(), true);
        }
    }

    private GTicketPrivate _ticket;
    private String _ticketId;
    private GPrimitive _body;
    private GInvitePrivate _invite;
    private ExpireResponseHandler _response;
}
