/*
 * Runs the calendar query off the calling thread. It reads event instances in a window around the
 * current time, collects filtered attendees for each event, and posts the result to the provider
 * through the handler as a CalendarUpdateTask. The volatile cancel flag is checked before each
 * query, between event rows and before posting. A thread that sees the flag stops early and does
 * not deliver. On failure it still delivers a null list, so the provider clears its pending
 * thread.
 */
package com.briroto.android.hal;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.briroto.android.api.GInvite;
import com.briroto.android.core.GHandler;
import com.briroto.android.lib.GCalendarEvent;
import com.briroto.android.lib.Invite;
import com.briroto.android.lib.LibFactory;

import java.util.ArrayList;
import java.util.Locale;

class CalendarQueryThread extends Thread
{
    public CalendarQueryThread(CalendarProvider calendar, GCalendarListener listener, Context context)
    {
        _calendar = calendar;
        _listener = listener;
        _context = context;
        // The handler is copied from the provider at construction; it is null if the provider was
        // stopped or never started.
        _handler = calendar._handler;
        _events = new GVector<GCalendarEvent>();
        _cancelled = false;
    }

    public void run()
    {
        try
        {
            queryEvents();

            if (!_cancelled)
            {
                // Posting moves updateEvents onto the handler's thread. With a null handler this
                // call throws NullPointerException, which the catch below turns into a null-list
                // update run on this thread.
                _handler.post(new CalendarUpdateTask(_calendar, _events));
            }
        }
        catch (Exception ex)
        {
            // A failed query still hands back no events, so that the provider takes the next
            // refresh. A refresh while stopped has no handler to post through.
            if (!_cancelled)
            {
                CalendarUpdateTask update = new CalendarUpdateTask(_calendar, null);
                if (_handler != null)
                {
                    _handler.post(update);
                }
                else
                {
                    // Without a handler, updateEvents runs directly on this worker thread.
                    update.run();
                }
            }
        }
    }

    public void cancel()
    {
        _cancelled = true;
    }

    private void queryEvents()
    {
        //  Attempt to issue query.
        Cursor cursor;
        Cursor cursor_attendees;
        ContentResolver cr = _context.getContentResolver();
        GVector<GInvite> attendees;
        String summary;
        String location;
        String organizer;
        String timezone;
        GInvite organizerInvite;
        long   event_id;
        long   start;
        int    allDay;
        // The device's account names are used below to drop attendees that match one of them.
        ArrayList<String> accounts = Reflection$_CalendarContract.GetAccountNames(cr);
        int    type;
        String name;
        String email;
        Locale locale;

        //  Determine the time window to look back into the past and ahead into the future.
        long current = System.currentTimeMillis();
        // The window is [current - lookback, current + duration]. For example, a lookback of
        // 3,600,000 and a duration of 86,400,000 give one hour back and one day ahead.
        long past = _listener.getSnapshotLookback();
        long future = _listener.getSnapshotDuration();

        //  Invoke the static reflection class.
        if (!_cancelled)
        {
            cursor = Reflection$_Instances.query(cr, CalendarProvider.EVENT_PROJECTION, (current - past), (current + future));
        }
        else
        {
            // With no cursor, whether because of cancellation or because the query returned none,
            // the event list is set to null below.
            cursor = null;
        }

        //  If we have results iterate over them.
        if (cursor != null)
        {
            // Presized to the row count.
            _events = new GVector<GCalendarEvent>(cursor.getCount());
            // The loop ends at the last row or as soon as the cancel flag is seen; the cursor is
            // closed after the loop either way.
            for (boolean has_more = cursor.moveToFirst(); !_cancelled && has_more; has_more = cursor.moveToNext())
            {
                //  Column indexes follow CalendarProvider.EVENT_PROJECTION.
                event_id  = cursor.getLong(CalendarProvider.COL_EVENT_ID);
                start     = cursor.getLong(CalendarProvider.COL_BEGIN);
                summary   = Helpers.safeTrim(cursor.getString(CalendarProvider.COL_TITLE));
                location  = Helpers.safeTrim(cursor.getString(CalendarProvider.COL_LOCATION));
                // Only a value of exactly 1 marks the event as all-day.
                allDay    = cursor.getInt(CalendarProvider.COL_ALL_DAY);
                organizer = Helpers.safeTrim(cursor.getString(CalendarProvider.COL_ORGANIZER));

                //  Adjust to local time.
                timezone = Helpers.safeTrim(cursor.getString(CalendarProvider.COL_TIMEZONE));
                start = CalendarProvider.toLocalTime(start, timezone);

                //  Attempt to parse organizer email address.
                type = Invite.guessType(organizer);
                // The organizer string is passed as both the name and the address.
                organizerInvite = LibFactory.createInvite(type, organizer, organizer);

                //  Finally fill out list of attendees, if any.
                attendees = null;
                if (!_cancelled)
                {
                    // Attendees are queried per event id. After a cancel, this event keeps a null
                    // attendee list.
                    cursor_attendees = Reflection$_Attendees.query(cr, event_id, CalendarProvider.ATTENDEE_PROJECTION);
                }
                else
                {
                    cursor_attendees = null;
                }
                if (cursor_attendees != null)
                {
                    attendees = new GVector<GInvite>(cursor_attendees.getCount());
                    // This inner loop does not check the cancel flag, so it finishes the current
                    // event's attendees.
                    for (has_more = cursor_attendees.moveToFirst(); has_more; has_more = cursor_attendees.moveToNext())
                    {
                        //  Column indexes follow CalendarProvider.ATTENDEE_PROJECTION.
                        name  = Helpers.safeTrim(cursor_attendees.getString(CalendarProvider.COL_ATTENDEE_NAME));
                        email = Helpers.safeTrim(cursor_attendees.getString(CalendarProvider.COL_ATTENDEE_EMAIL));

                        //  Ignore anything that is obviously not a valid contact.
                        type = Invite.guessType(email);
                        locale = _context.getResources().getConfiguration().locale;
                        // Only guessType results 2 and 3 are kept; an attendee with any other type
                        // is skipped.
                        if ((2 != type) && (3 != type))
                        {
                            continue;
                        }
                        // The suffix test runs on the address lower-cased in the device locale, so
                        // letter case does not matter.
                        if (email.toLowerCase(locale).endsWith("calendar.google.com"))
                        {
                            continue;
                        }

                        //  Ignore anything that is us.
                        boolean isMe = false;
                        // A case-insensitive match against any account marks the attendee as the
                        // user.
                        for (String account : accounts)
                        {
                            if (email.equalsIgnoreCase(account))
                            {
                                isMe = true;
                            }
                        }
                        if (isMe)
                        {
                            continue;
                        }

                        //  Create and save the invite in the list.
                        attendees.add(LibFactory.createInvite(type, name, email));
                    }
                    // The attendee cursor is closed only after the whole inner loop.
                    cursor_attendees.close();
                }

                //  Create and save the event in the list.
                _events.add(LibFactory.createCalendarEvent(summary, (allDay == 1), start, location, organizerInvite, attendees));
            }

            //  Always "close" the cursor when finished.
            cursor.close();
        }
        else
        {
            //  No events results.
            _events = null;
        }
    }

    //
    //  Class - Members
    //

    private CalendarProvider _calendar;
    private GCalendarListener _listener;
    private Context _context;
    private GHandler _handler;
    private GVector<GCalendarEvent> _events;
    /**
     * Written by cancel on the caller's thread and read by this worker; volatile makes the write
     * visible.
     */
    private volatile boolean _cancelled;
}
