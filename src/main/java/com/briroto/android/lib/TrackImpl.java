/*
 * Keeps a track's points as one array primitive and writes and reads it under the "pts" key.
 */
package com.briroto.android.lib;

import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;

/**
 * A track: its points as an array of primitives.
 */
class TrackImpl implements GTrackPrivate
{
    public TrackImpl()
    {
        _points = new Primitive(Primitive.ARRAY);
    }

    @Override
    public void encode(GPrimitive p, int flags)
    {
        p.put(Helpers.staticString("pts"), _points);
    }

    @Override
    public void decode(GPrimitive p)
    {
        GPrimitive points = p.get(Helpers.staticString("pts"));
        // A missing "pts" gives an empty array, so _points is never null after decode.
        _points = (points != null) ? points : new Primitive(Primitive.ARRAY);
    }

    private GPrimitive _points;
}
