package com.briroto.android.hal;

import android.content.ContentResolver;
import android.database.Cursor;

import com.briroto.android.lib.Debug;

/**
 * CalendarContract.Attendees.query reached by reflection.
 */
class Reflection$_Attendees
{
    /**
     * The attendees of one event; null where the platform lacks the calendar or refuses it.
     */
    static Cursor query(ContentResolver cr, long eventId, String[] projection)
    {
        try
        {
            return (Cursor)Class.forName("android.provider.CalendarContract$Attendees")
                .getMethod("query", ContentResolver.class, long.class, String[].class)
                .invoke(null, cr, eventId, projection);
        }
        catch (Throwable t)
        {
            Debug.ex(t, false);
            return null;
        }
    }
}
