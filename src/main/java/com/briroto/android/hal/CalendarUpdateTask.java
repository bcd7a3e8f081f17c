/*
 * Carries a query result, possibly null, from the worker thread and, when run, passes it to
 * CalendarProvider.updateEvents, which stores it and clears the pending query.
 */
package com.briroto.android.hal;

import com.briroto.android.lib.GCalendarEvent;

class CalendarUpdateTask implements Runnable
{
    public CalendarUpdateTask(CalendarProvider calendar, GVector<GCalendarEvent> events)
    {
        _calendar = calendar;
        _events = events;
    }

    @Override
    public void run()
    {
        _calendar.updateEvents(_events);
    }

    private CalendarProvider _calendar = null;
    private GVector<GCalendarEvent> _events = null;
}
