package com.briroto.android.hal;

import com.briroto.android.core.GHandler;
import com.briroto.android.lib.GCalendarEvent;

/**
 * Calendar snapshots over the listener's time window.
 */
public interface GCalendarProvider
{
    void start(GCalendarListener listener, GHandler handler);
    void stop();
    void refresh();
    GVector<GCalendarEvent> getEvents();
}
