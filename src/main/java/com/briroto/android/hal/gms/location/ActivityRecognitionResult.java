/*
 * Wraps the library's activity recognition result so callers see only hal types. Each getter
 * builds a new wrapper around the library object it gets back, and a null from the library stays
 * null rather than being wrapped.
 */
package com.briroto.android.hal.gms.location;

import android.content.Intent;

/**
 * An activity recognition result of Google Play services, carried by the update broadcast.
 */
public class ActivityRecognitionResult
{
    public static boolean hasResult(Intent intent)
    {
        return com.google.android.gms.location.ActivityRecognitionResult.hasResult(intent);
    }

    public static ActivityRecognitionResult extractResult(Intent intent)
    {
        com.google.android.gms.location.ActivityRecognitionResult result = com.google.android.gms.location.ActivityRecognitionResult.extractResult(intent);
        // A null library result gives null, never a wrapper around null, so
        // getMostProbableActivity never sees a null _result.
        return (result != null) ? new ActivityRecognitionResult(result) : null;
    }

    public DetectedActivity getMostProbableActivity()
    {
        com.google.android.gms.location.DetectedActivity activity = _result.getMostProbableActivity();
        // Each call makes a new DetectedActivity, so two calls give distinct objects over the same
        // library activity.
        return (activity != null) ? new DetectedActivity(activity) : null;
    }

    private ActivityRecognitionResult(com.google.android.gms.location.ActivityRecognitionResult result)
    {
        _result = result;
    }

    private final com.google.android.gms.location.ActivityRecognitionResult _result;
}
