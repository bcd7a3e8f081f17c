/*
 * Reads wall-clock time in milliseconds since the Unix epoch.
 */
package com.briroto.android.hal;

/**
 * Process-wide clock.
 */
public class Concurrent
{
    public static long getTime()
    {
        return System.currentTimeMillis();
    }
}
