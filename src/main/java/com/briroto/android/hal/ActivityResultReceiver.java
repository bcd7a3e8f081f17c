/*
 * Turns an activity-recognition broadcast into a callback for the listener that asked for it. The
 * most probable activity is mapped through the provider's type table and sent, with its
 * confidence, to each registration whose request code matches the intent's.
 */
package com.briroto.android.hal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.briroto.android.hal.gms.location.ActivityRecognitionResult;
import com.briroto.android.hal.gms.location.DetectedActivity;

import java.util.Map;

class ActivityResultReceiver extends BroadcastReceiver
{
    ActivityResultReceiver(ActivityRecognitionProvider owner)
    {
        _owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Any throw while parsing or notifying is swallowed, so a malformed broadcast ends
        // quietly.
        try
        {
            // If we have results
            if (ActivityRecognitionResult.hasResult(intent))
            {
                // Extract result
                ActivityRecognitionResult recognitionResult = ActivityRecognitionResult.extractResult(intent);

                // Look for most likely activity first
                DetectedActivity result = recognitionResult.getMostProbableActivity();
                if (result != null)
                {
                    // Extract type
                    int type = _owner.toActivityType(result.getType());
                    int confidence = result.getConfidence();

                    // Notify the activity listener whose registration asked for this update
                    int requestCode = intent.getIntExtra(ActivityRecognitionProvider.EXTRA_REQUEST_CODE, 0);
                    // The provider hands out request codes by pre-incrementing from 0, so the
                    // first code is 1. An intent with no code reads as 0 and matches no
                    // registration.
                    for (Map.Entry<GActivityListener, ActivityRegistration> entry : _owner._listeners.entrySet())
                    {
                        if (entry.getValue().requestCode == requestCode)
                        {
                            // The provider adds and removes entries in this shared table when
                            // listeners register or unregister.
                            entry.getKey().activityRecognized(type, confidence);
                        }
                    }
                }
            }
        }
        catch (Throwable ignore) {}
    }

    //========================================================================
    // Member Data
    //========================================================================

    final ActivityRecognitionProvider _owner;
}
