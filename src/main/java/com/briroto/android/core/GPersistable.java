package com.briroto.android.core;

/**
 * An object that writes itself into a key/value GPrimitive and reads itself back.
 */
public interface GPersistable
{
    void encode(GPrimitive p, int flags);
    void decode(GPrimitive p);
}
