/*
 * Asks the server to set a ticket's ownership to a given provider. It posts a JSON object holding
 * provider and data, and asks for properties and invites in the reply. The ticket id is captured
 * at construction, so the URL keeps that id. After parsing, an ok result merges the returned
 * ticket into the local one when the ticket has a parent, and any other result returns false.
 */
package com.briroto.android.lib;

import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.json.JsonSerializer;

class TicketOwnershipRequest extends ServerRequest
{
    public TicketOwnershipRequest(GBrirotoPrivate briroto, GTicketPrivate ticket, String provider, GPrimitive data)
    {
        _briroto  = briroto;
        _ticket   = ticket;
        _ticketId = (ticket == null) ? null : ticket.getId();
        _provider = provider;
        _data     = data;

        // Set up response handler.
        _response = new TicketResponse();
        _handler = _response;
    }

    public boolean url(StringBuilder sb)
    {
        sb.append("tickets/");
        sb.append(_ticketId);
        sb.append("/set_ownership?properties=true&invites=true");

        return true;
    }

    public String post()
    {
        // The body is serialized on the first call and cached, so repeated post calls return the
        // same string. 128 is passed through to JsonSerializer.toString unchanged.
        if (Helpers.isEmpty(_body)) {
            GPrimitive prim = new Primitive(Primitive.OBJECT);
            prim.put(Helpers.staticString("provider"), _provider);
            prim.put(Helpers.staticString("data"), _data);
            _body = JsonSerializer.toString(prim, 128);
        }

        return _body;
    }

    public boolean process()
    {
        boolean valid = true;
        TicketResponse response = _response;

        if (response._result.equals("ok")) {
            GTicketParent parentTicket = _ticket.getParent();
            // Without a parent, the ok response is accepted, nothing is merged, and process still
            // returns true.
            if (parentTicket != null) {
                _ticket.merge(response.ticketParser.ticket, _briroto, true, true);
            }
        } else {
            valid = false;
        }

        return valid;
    }

    @Override
    public void cancel()
    {
        // Reset the response handler.
        _response = new TicketResponse();
        _handler = _response;
    }

    private GTicketPrivate _ticket;
    protected GBrirotoPrivate _briroto;
    private String _body;
    private String _ticketId;
    private String _provider;
    private GPrimitive _data;
    private TicketResponse _response;
}
