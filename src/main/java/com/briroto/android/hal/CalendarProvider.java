/*
 * Supplies calendar event instances for a time window set by the listener. It loads them on a
 * background CalendarQueryThread and gets them back through the GHandler as a CalendarUpdateTask
 * that calls updateEvents. At most one query thread is tracked at a time: refresh starts one only
 * when none is pending, and updateEvents clears the field so the next refresh can start another.
 * stop cancels and joins the thread and drops the listener and handler. toLocalTime and the
 * projection and column constants are shared with the query thread, which reads rows by those
 * indexes.
 */
package com.briroto.android.hal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.CalendarContract;

import com.briroto.android.core.GHandler;
import com.briroto.android.lib.Debug;
import com.briroto.android.lib.GCalendarEvent;

import java.util.TimeZone;

class CalendarProvider implements GCalendarProvider
{
    public CalendarProvider(Context context)
    {
        _context = context;
    }

    @Override
    public void start(GCalendarListener listener, GHandler handler)
    {
        _calendarListener = listener;
        _handler = handler;
        // Starting triggers an immediate load.
        refresh();
    }

    @Override
    public void stop()
    {
        if (_queryThread != null)
        {
            try
            {
                _queryThread.cancel();
                // join blocks the caller until the worker's run returns; a worker that sees the
                // cancel flag skips posting its update. Exceptions from join, such as an
                // interrupt, are ignored.
                _queryThread.join();
            }
            catch (Throwable t)
            {
            }

            _queryThread = null;
        }

        _calendarListener = null;
        _handler   = null;
    }

    @Override
    public void refresh()
    {
        if (_queryThread == null)
        {
            // The thread captures this listener and the provider's current handler when it is
            // constructed.
            _queryThread = new CalendarQueryThread(this, _calendarListener, _context);
            _queryThread.start();
        }
    }

    public void updateEvents(GVector<GCalendarEvent> events)
    {
        _events = events;
        // Clearing the pending thread here is what lets the next refresh start a query. A null
        // list, from a failed query or an absent cursor, is stored as is.
        _queryThread = null;
        if (null != _calendarListener)
        {
            // The listener gets the provider itself and reads the new list through getEvents.
            _calendarListener.calendarChanged(this);
        }
    }

    @Override
    public GVector<GCalendarEvent> getEvents()
    {
        // Null until the first query completes, and null again after a query that failed or
        // returned no cursor.
        return _events;
    }

    //
    //  Class - Helpers
    //

    @SuppressLint("InlinedApi")
    static final String[] EVENT_PROJECTION = new String[]
    {
        CalendarContract.Instances.EVENT_ID,
        CalendarContract.Instances.TITLE,
        CalendarContract.Instances.BEGIN,
        CalendarContract.Instances.EVENT_TIMEZONE,
        CalendarContract.Instances.EVENT_LOCATION,
        CalendarContract.Instances.ALL_DAY,
        CalendarContract.Instances.ORGANIZER,
    };

    /**
     * Its order must match COL_ATTENDEE_NAME and COL_ATTENDEE_EMAIL.
     */
    @SuppressLint("InlinedApi")
    static final String[] ATTENDEE_PROJECTION = new String[]
    {
        CalendarContract.Attendees.ATTENDEE_NAME,
        CalendarContract.Attendees.ATTENDEE_EMAIL,
    };

    //------------------------------------------------------------------------
    static long toLocalTime(long utc_millis, String event_timezone)
    {
        // Shifts the instant by the event zone's offset minus the device zone's offset at that
        // instant. An unknown zone ID resolves to GMT, and if anything throws, the input is
        // returned unchanged.
        long results = utc_millis;

        try
        {
            //  Get the calendar for the given event in the event's timezone.
            TimeZone destination_tz = TimeZone.getTimeZone(event_timezone);
            if (destination_tz != null)
            {
                //  Get the current timezone we're running in.
                TimeZone origin_tz = TimeZone.getDefault();
                if (origin_tz != null)
                {
                    // Example: with an event zone offset of +7,200,000 ms and a device offset of
                    // -18,000,000 ms, this adds 25,200,000 ms, which is seven hours.
                    results += (destination_tz.getOffset(utc_millis) - origin_tz.getOffset(utc_millis));
                }
            }
        }
        catch (Throwable t)
        {
            Debug.ex(t, false);
        }

        return results;
    }

    //
    //  Class - Constants
    //

    static final int COL_EVENT_ID       = 0;
    /**
     * These indexes follow the order of EVENT_PROJECTION; reordering one requires reordering the
     * other.
     */
    static final int COL_TITLE          = 1;
    static final int COL_BEGIN          = 2;
    static final int COL_TIMEZONE       = 3;
    static final int COL_LOCATION       = 4;
    static final int COL_ALL_DAY        = 5;
    static final int COL_ORGANIZER      = 6;

    static final int COL_ATTENDEE_NAME  = 0;
    static final int COL_ATTENDEE_EMAIL = 1;


    //
    //  Class - Members
    //

    protected Context        _context;
    protected GCalendarListener _calendarListener;
    private CalendarQueryThread _queryThread;
    private GVector<GCalendarEvent> _events = null;
    protected GHandler          _handler;
}
