/*
 * Builds GPrimitive values for callers outside lib by delegating to Primitive: an empty container
 * chosen by type code, or a scalar from a long, boolean or String.
 */
package com.briroto.android.core;

import com.briroto.android.lib.Primitive;

/**
 * Creates primitives.
 */
public class CoreFactory
{
    /**
     * An empty container: 1 for an array, 2 for an object.
     */
    public static GPrimitive createPrimitive(int type)
    {
        // AuthResponseTask passes Primitive.OBJECT here to build its request body.
        return new Primitive(type);
    }

    public static GPrimitive createPrimitive(long value)
    {
        return Primitive.valueOf(value);
    }

    public static GPrimitive createPrimitive(boolean value)
    {
        return Primitive.valueOf(value);
    }

    public static GPrimitive createPrimitive(String value)
    {
        return Primitive.valueOf(value);
    }
}
