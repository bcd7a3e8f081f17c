/*
 * Holds a place as two doubles and an optional name. clone copies it, isEqual compares it field by
 * field, and encode and decode write and read it as a GPrimitive object under the keys lat, lng
 * and name.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GPlace;
import com.briroto.android.core.GCommon;
import com.briroto.android.core.GPersistable;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;

/**
 * A destination: latitude, longitude and name.
 */
class Place implements GPlace, GPersistable
{
    public Place()
    {
    }

    public Place(double lat, double lng, String name)
    {
        _lat = lat;
        _lng = lng;
        _name = name;
    }

    @Override
    public GPlace clone()
    {
        return new Place(_lat, _lng, _name);
    }

    @Override
    public boolean isEqual(GCommon other)
    {
        // Only another Place can be equal; any other GCommon, or null, gives false.
        if (!(other instanceof Place))
        {
            return false;
        }
        Place that = (Place)other;
        // Coordinates are compared with ==, so 0.0 equals -0.0 but NaN never equals itself.
        return (_lat == that._lat) && (_lng == that._lng) && Helpers.safeEquals(_name, that._name);
    }

    @Override
    public void encode(GPrimitive p, int flags)
    {
        p.put(Helpers.staticString("lat"), _lat);
        p.put(Helpers.staticString("lng"), _lng);
        // An empty name is left out, so decoding from a Primitive then reads the name back as
        // null.
        if (!Helpers.isEmpty(_name))
        {
            p.put(Helpers.staticString("name"), _name);
        }
    }

    @Override
    public void decode(GPrimitive p)
    {
        // With a Primitive, a missing lat or lng decodes as 0.
        _lat = p.getDouble(Helpers.staticString("lat"));
        _lng = p.getDouble(Helpers.staticString("lng"));
        _name = p.getString(Helpers.staticString("name"));
    }

    private double _lat;
    private double _lng;
    private String _name;
}
