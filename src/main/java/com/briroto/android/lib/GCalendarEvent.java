/*
 * An immutable value that holds one calendar event's summary, all-day flag, start, location,
 * organizer and attendees; its constructor is package-private, so only code in this package
 * creates events.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GInvite;
import com.briroto.android.hal.GVector;

/**
 * One calendar event.
 */
public class GCalendarEvent
{
    /**
     * Keeps the attendees vector reference as given, so later changes to that vector show through
     * getAttendees.
     */
    GCalendarEvent(String summary, boolean allDay, long start, String location, GInvite organizer, GVector<GInvite> attendees)
    {
        _summary = summary;
        _allDay = allDay;
        _start = start;
        _location = location;
        _organizer = organizer;
        _attendees = attendees;
    }

    public String getSummary()
    {
        return _summary;
    }

    public boolean isAllDay()
    {
        return _allDay;
    }

    /**
     * Start in the event zone's wall-clock milliseconds.
     */
    public long getStart()
    {
        return _start;
    }

    public String getLocation()
    {
        return _location;
    }

    public GInvite getOrganizer()
    {
        return _organizer;
    }

    /**
     * May be null.
     */
    public GVector<GInvite> getAttendees()
    {
        return _attendees;
    }

    private final String _summary;
    private final boolean _allDay;
    private final long _start;
    private final String _location;
    private final GInvite _organizer;
    private final GVector<GInvite> _attendees;
}
