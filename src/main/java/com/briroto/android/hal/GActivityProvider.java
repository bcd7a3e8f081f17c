package com.briroto.android.hal;

/**
 * Activity recognition: listeners hear each recognised activity.
 */
public interface GActivityProvider
{
    boolean isSupported();
    void registerUpdates(GActivityListener listener, long interval);
    void removeUpdates(GActivityListener listener);
}
