package com.briroto.android.hal;

/**
 * Hears each recognised activity. Types: 0 unknown, 1 vehicle, 2 bicycle, 3 on foot, 4 still,
 * 5 tilting; confidence 0-100.
 */
public interface GActivityListener
{
    void activityRecognized(int type, int confidence);
}
