// Stand-in for the activity recognition result of Google Play services, which cannot be had here:
// the detected activity that the stand-in client puts into the broadcast it sends, read back out.
package com.google.android.gms.location;

import android.content.Intent;

public class ActivityRecognitionResult
{
    public ActivityRecognitionResult(DetectedActivity mostProbable)
    {
        _mostProbable = mostProbable;
    }

    public static boolean hasResult(Intent intent)
    {
        return (intent != null) && intent.hasExtra(EXTRA_TYPE);
    }

    /** The result in the intent, or null. */
    public static ActivityRecognitionResult extractResult(Intent intent)
    {
        if (!hasResult(intent))
        {
            return null;
        }
        return new ActivityRecognitionResult(new DetectedActivity(intent.getIntExtra(EXTRA_TYPE, 4), intent.getIntExtra(EXTRA_CONFIDENCE, 0)));
    }

    public DetectedActivity getMostProbableActivity()
    {
        return _mostProbable;
    }

    Intent toIntent()
    {
        return new Intent().putExtra(EXTRA_TYPE, _mostProbable.getType()).putExtra(EXTRA_CONFIDENCE, _mostProbable.getConfidence());
    }

    private static final String EXTRA_TYPE = "com.google.android.gms.location.EXTRA_ACTIVITY_TYPE";
    private static final String EXTRA_CONFIDENCE = "com.google.android.gms.location.EXTRA_ACTIVITY_CONFIDENCE";

    private final DetectedActivity _mostProbable;
}
