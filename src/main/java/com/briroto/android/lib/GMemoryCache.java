package com.briroto.android.lib;

/**
 * In-memory object cache.
 */
public interface GMemoryCache
{
    /**
     * The object stored under key, or null.
     */
    Object extract(String key);
}
