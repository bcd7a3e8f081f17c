package com.briroto.android.hal.gms.location;

/**
 * One activity detected by Google Play services: its type code and confidence (0-100).
 */
public class DetectedActivity
{
    DetectedActivity(com.google.android.gms.location.DetectedActivity activity)
    {
        _activity = activity;
    }

    public int getType()
    {
        return _activity.getType();
    }

    public int getConfidence()
    {
        return _activity.getConfidence();
    }

    private final com.google.android.gms.location.DetectedActivity _activity;
}
