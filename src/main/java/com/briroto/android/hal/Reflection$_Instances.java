package com.briroto.android.hal;

import android.content.ContentResolver;
import android.database.Cursor;

import com.briroto.android.lib.Debug;

/**
 * CalendarContract.Instances.query reached by reflection.
 */
class Reflection$_Instances
{
    /**
     * The instances between begin and end (UTC milliseconds); null where the platform lacks the
     * calendar or refuses it (READ_CALENDAR missing).
     */
    static Cursor query(ContentResolver cr, String[] projection, long begin, long end)
    {
        try
        {
            return (Cursor)Class.forName("android.provider.CalendarContract$Instances")
                .getMethod("query", ContentResolver.class, String[].class, long.class, long.class)
                .invoke(null, cr, projection, begin, end);
        }
        catch (Throwable t)
        {
            Debug.ex(t, false);
            return null;
        }
    }
}
