package com.briroto.android.hal;

/**
 * Sets a calendar provider's window [now - lookback, now + duration] (milliseconds) and hears
 * when its events are ready.
 */
public interface GCalendarListener
{
    long getSnapshotLookback();
    long getSnapshotDuration();
    void calendarChanged(GCalendarProvider provider);
}
