package com.briroto.android.hal;

import android.app.PendingIntent;

/**
 * Private class for holding recognition timer and pending info so we can stop
 * existing listeners on each recognition timer.
 *
 */
class ActivityRegistration
{
    public ActivityRegistration(ActivityRecognitionProvider owner)
    {
        // Save owner and start with defaults
        _owner = owner;
        interval = 0;
        pendingIntent = null;
    }

    //========================================================================
    // Public Data
    //========================================================================

    public long interval;
    public PendingIntent pendingIntent;
    public int requestCode;

    //========================================================================
    // Private Data
    //========================================================================

    private final ActivityRecognitionProvider _owner;
}
