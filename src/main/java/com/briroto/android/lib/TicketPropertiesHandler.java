/*
 * Receives each property from a ticket's properties section and stores it on the ticket by the id
 * and name held in _propertyId and _propertyName. For property id 0, some names also update
 * dedicated ticket fields: the message text, a destination Place built from lat, lng and name, an
 * AppOwner built from id, name and icon, a TravelMode built from type and settings, and the
 * completed flag. Other ids and names are only stored as generic properties.
 */
package com.briroto.android.lib;

import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.json.GJsonHandlerStack;

class TicketPropertiesHandler extends JsonPropertyHandler
{
    public TicketPropertiesHandler(GJsonHandlerStack stack, GTicketPrivate ticket)
    {
        _handlerStack = stack;
        _ticket = ticket;
    }

    ///////////////////////////////////////////////////////////////////////////
    // JsonPropertyHandler implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onProperty(GPrimitive prim)
    {
        // A null value is ignored, so neither the generic property nor any dedicated field
        // changes.
        if (null != prim)
        {
            // Store the property in all circumstances.
            _ticket.setProperty(_propertyId, _propertyName, prim);
            // Check for properties that have meaning when set.
            if (0L == _propertyId)
            {
                if (_propertyName.equals("message")) {
                    _ticket.setMessage(prim.getString());
                } else if (_propertyName.equals("destination")) {
                    double lat  = prim.getDouble(Helpers.staticString("lat"));
                    double lng  = prim.getDouble(Helpers.staticString("lng"));
                    String name = prim.getString(Helpers.staticString("name"));
                    Place place = new Place(lat, lng, name);
                    _ticket.setDestination(place);
                } else if (_propertyName.equals("app")) {
                    String id   = prim.getString(Helpers.staticString("id"));
                    String name = prim.getString(Helpers.staticString("name"));
                    String icon = prim.getString(Helpers.staticString("icon"));
                    AppOwner owner = new AppOwner(id, name, icon);
                    _ticket.setOwner(owner);
                } else if (_propertyName.equals("travel_mode")) {
                    // TravelMode.stringToType maps the type string to an int, and settings is
                    // passed on as the nested primitive.
                    int type = TravelMode.stringToType(prim.getString(Helpers.staticString("type")));
                    GPrimitive settings = prim.get(Helpers.staticString("settings"));
                    TravelMode mode = new TravelMode(type, settings);
                    _ticket.setTravelMode(mode);
                } else if (_propertyName.equals("completed")) {
                    // For completed, only a non-null value matters; its content is never read.
                    _ticket.setCompleted();
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Member Variables
    ///////////////////////////////////////////////////////////////////////////

    private GTicketPrivate _ticket;
}
