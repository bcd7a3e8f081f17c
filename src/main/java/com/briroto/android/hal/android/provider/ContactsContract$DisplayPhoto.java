package com.briroto.android.hal.android.provider;

import android.net.Uri;

/**
 * Full-size contact photos; ContactsContract.init() fills the URI.
 */
public class ContactsContract$DisplayPhoto
{
    public static Uri CONTENT_URI = null;
}
