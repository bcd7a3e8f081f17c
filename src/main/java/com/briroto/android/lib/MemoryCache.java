package com.briroto.android.lib;

import java.util.Hashtable;

/**
 * Objects kept in memory by key, such as images by their URL.
 */
public class MemoryCache implements GMemoryCache
{
    @Override
    public Object extract(String key)
    {
        return (key == null) ? null : _objects.get(key);
    }

    /**
     * Stores value under key; null removes the key.
     */
    public void insert(String key, Object value)
    {
        if (value == null)
        {
            _objects.remove(key);
        }
        else
        {
            _objects.put(key, value);
        }
    }

    private final Hashtable<String, Object> _objects = new Hashtable<String, Object>();
}
