package com.briroto.android.lib.json;

/**
 * Receives the events of the JSON parser. Levels count the open objects and arrays from the
 * handler's own start: the value of the pair that pushed a handler is that handler's level 1.
 * Each callback returns true to continue parsing.
 */
public interface GJsonHandler
{
    boolean startObject(int level);
    boolean endObject(int level);
    boolean startPair(int level, String name);
    boolean primitive(int level, GJsonPrimitive prim);

    /**
     * Arrays count as one level; unless a handler tells them apart, they reach it as objects.
     */
    default boolean startArray(int level)
    {
        return startObject(level);
    }

    default boolean endArray(int level)
    {
        return endObject(level);
    }
}
