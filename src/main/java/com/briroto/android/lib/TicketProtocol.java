/*
 * Each ticket change becomes one request handed to the RequestSender, which processes them one at
 * a time in queue order. Invite creation, expiry, ownership and deletion have request classes of
 * their own. Every other change is a TicketUpdateRequest carrying a JSON body. Property changes
 * are wrapped as {"properties": {"<ns>": {...}}}, clearing sends a key with a NULL value, and a
 * change with no values sends nothing.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GPlace;
import com.briroto.android.api.GTicket;
import com.briroto.android.api.GTrack;
import com.briroto.android.api.GTravelMode;
import com.briroto.android.core.GPersistable;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;

/**
 * Turns the changes of a posted ticket into server requests. Message, destination, ETA, route and
 * travel mode travel as partner-0 properties, as the ticket replies carry them.
 */
class TicketProtocol implements GTicketProtocol
{
    public TicketProtocol(GBrirotoPrivate briroto, RequestSender sender)
    {
        _briroto = briroto;
        _sender = sender;
    }

    @Override
    public void addInvite(GTicketPrivate ticket, GInvitePrivate invite)
    {
        _sender.send(new TicketInviteCreateRequest(ticket, invite, _briroto));
    }

    @Override
    public void deleteInvite(GTicketPrivate ticket, GInvitePrivate invite)
    {
        GPrimitive body = new Primitive(Primitive.OBJECT);
        // The body is {"delete_invite": code}, and the invite also travels with the request.
        body.put(Helpers.staticString("delete_invite"), invite.getCode());
        _sender.send(new TicketUpdateRequest(ticket, body, invite));
    }

    @Override
    public void expireTicket(GTicketPrivate ticket)
    {
        _sender.send(new TicketExpireRequest(_briroto, ticket));
    }

    @Override
    public void updateTicket(GTicketPrivate ticket)
    {
        GPrimitive body = new Primitive(Primitive.OBJECT);
        // Only the duration is sent by this overload.
        body.put(Helpers.staticString("duration"), ticket.getDurationRaw());
        _sender.send(new TicketUpdateRequest(ticket, body, null));
    }

    @Override
    public void updateTicket(GTicketPrivate ticket, String message, GPlace destination)
    {
        GPrimitive values = new Primitive(Primitive.OBJECT);
        // An empty message is skipped rather than cleared; clearing goes through clearTicket.
        if (!Helpers.isEmpty(message))
        {
            values.put(Helpers.staticString("message"), message);
        }
        if (destination != null)
        {
            // The destination must also be a GPersistable, as Place is; any other GPlace would
            // throw ClassCastException.
            values.put(Helpers.staticString("destination"), encode((GPersistable)destination));
        }
        postProperties(ticket, 0, values);
    }

    @Override
    public void clearTicket(GTicket ticket, boolean message, boolean destination)
    {
        GPrimitive values = new Primitive(Primitive.OBJECT);
        if (message)
        {
            // The cast picks the GPrimitive overload of put for null, which stores a NULL-typed
            // value.
            values.put(Helpers.staticString("message"), (GPrimitive)null);
        }
        if (destination)
        {
            values.put(Helpers.staticString("destination"), (GPrimitive)null);
        }
        // If both flags are false, values stays empty and no request is sent.
        postProperties(ticket, 0, values);
    }

    @Override
    public void appendData(GTicketPrivate ticket, long ns, String key, GPrimitive data)
    {
        GPrimitive values = new Primitive(Primitive.OBJECT);
        // A null data value is stored as NULL by Primitive.put.
        values.put(key, data);
        postProperties(ticket, ns, values);
    }

    @Override
    public void ownTicket(GTicketPrivate ticket)
    {
        _sender.send(new TicketTakeOwnershipRequest(_briroto, ticket));
    }

    @Override
    public void deleteTicket(GTicketPrivate ticket)
    {
        _sender.send(new TicketDeleteRequest(_briroto, ticket));
    }

    @Override
    public void updateTravelMode(GTicketPrivate ticket, GTravelMode travelMode)
    {
        GPrimitive mode = null;
        if (travelMode != null)
        {
            // The server names the type, as in the ticket replies.
            mode = encode(travelMode);
            // The encoded travel mode holds its type as a number; it is replaced by the name from
            // TravelMode.typeToString. A missing type reads as 0.
            mode.put(Helpers.staticString("type"), TravelMode.typeToString((int)mode.getLong(Helpers.staticString("type"))));
        }
        GPrimitive values = new Primitive(Primitive.OBJECT);
        // A null travel mode is stored as NULL.
        values.put(Helpers.staticString("travel_mode"), mode);
        postProperties(ticket, 0, values);
    }

    @Override
    public void updateTicketEta(GTicket ticket, int etaAction, long etaTs, long eta, int routeAction, GTrack route)
    {
        // For each action: -1 leaves the value, 0 clears it, above 0 sets it.
        GPrimitive values = new Primitive(Primitive.OBJECT);
        // A positive etaAction sends {"eta": eta, "ts": etaTs}; 0 sends NULL.
        if (-1 != etaAction)
        {
            GPrimitive value = null;
            if (0 != etaAction)
            {
                value = new Primitive(Primitive.OBJECT);
                value.put(Helpers.staticString("eta"), eta);
                value.put(Helpers.staticString("ts"), etaTs);
            }
            values.put(Helpers.staticString("eta"), value);
        }
        if (-1 != routeAction)
        {
            // A positive routeAction with a null route is sent as NULL, the same as action 0.
            values.put(Helpers.staticString("route"), ((0 == routeAction) || (route == null)) ? null : encode((GTrackPrivate)route));
        }
        postProperties(ticket, 0, values);
    }

    /**
     * Posts values as the properties of partner ns; nothing when there are none.
     */
    private void postProperties(GTicket ticket, long ns, GPrimitive values)
    {
        // This size check is what turns an empty change into no request at all.
        if (values.size() > 0)
        {
            GPrimitive properties = new Primitive(Primitive.OBJECT);
            // Keyed by partner id, like the numeric level-1 keys that JsonPropertyHandler parses.
            properties.put(Helpers.toString(ns), values);
            GPrimitive body = new Primitive(Primitive.OBJECT);
            body.put(Helpers.staticString("properties"), properties);
            // clearTicket and updateTicketEta pass a GTicket, so the ticket must also be a
            // GTicketPrivate or this cast throws.
            _sender.send(new TicketUpdateRequest((GTicketPrivate)ticket, body, null));
        }
    }

    private static GPrimitive encode(GPersistable value)
    {
        GPrimitive p = new Primitive(Primitive.OBJECT);
        // Encodes with flags 0 into a fresh object.
        value.encode(p, 0);
        return p;
    }

    private GBrirotoPrivate _briroto;
    private RequestSender _sender;
}
