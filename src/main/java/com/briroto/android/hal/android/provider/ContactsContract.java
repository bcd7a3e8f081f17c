package com.briroto.android.hal.android.provider;

import android.net.Uri;

/**
 * The platform ContactsContract URIs reached by reflection; each stays null where the platform
 * lacks it.
 */
public class ContactsContract
{
    public static void init()
    {
        ContactsContract$Profile.CONTENT_URI = contentUri("android.provider.ContactsContract$Profile");
        ContactsContract$DisplayPhoto.CONTENT_URI = contentUri("android.provider.ContactsContract$DisplayPhoto");
    }

    private static Uri contentUri(String className)
    {
        try
        {
            return (Uri)Class.forName(className).getField("CONTENT_URI").get(null);
        }
        catch (Throwable t)
        {
            return null;
        }
    }
}
