/*
 * Lists the account name of every calendar row the platform's calendar provider returns. It
 * reaches CalendarContract.Calendars and its constants by reflection, so the code still loads
 * where that class is absent. Any failure is logged and the list is returned as far as it got.
 */
package com.briroto.android.hal;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.briroto.android.lib.Debug;

import java.util.ArrayList;

/**
 * CalendarContract.Calendars reached by reflection.
 */
class Reflection$_CalendarContract
{
    /**
     * The account names of the device's calendars; empty, never null, where the platform lacks
     * the calendar or refuses it.
     */
    static ArrayList<String> GetAccountNames(ContentResolver cr)
    {
        ArrayList<String> names = new ArrayList<String>();
        try
        {
            // Class.forName throws where the platform has no such class, and the catch below then
            // returns the empty list.
            Class<?> calendars = Class.forName("android.provider.CalendarContract$Calendars");
            Uri uri = (Uri)calendars.getField("CONTENT_URI").get(null);
            String column = (String)calendars.getField("ACCOUNT_NAME").get(null);
            // Only the account-name column is asked for, so getString(0) in the loop reads it;
            // null selection and sort order take every row.
            Cursor cursor = cr.query(uri, new String[] { column }, null, null, null);
            if (cursor != null)
            {
                // moveToFirst is false on an empty cursor, so no names are added; one name per row
                // is added, so several calendars of one account give duplicates.
                for (boolean has_more = cursor.moveToFirst(); has_more; has_more = cursor.moveToNext())
                {
                    names.add(cursor.getString(0));
                }
                cursor.close();
            }
        }
        catch (Throwable t)
        {
            Debug.ex(t, false);
        }
        return names;
    }
}
