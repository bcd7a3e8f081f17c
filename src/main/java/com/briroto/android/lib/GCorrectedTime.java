package com.briroto.android.lib;

/**
 * The server-corrected clock.
 */
public interface GCorrectedTime
{
    long getTime();
}
