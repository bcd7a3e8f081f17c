package com.briroto.android.hal.android.provider;

import android.net.Uri;

/**
 * The owner's profile; ContactsContract.init() fills the URI.
 */
public class ContactsContract$Profile
{
    public static Uri CONTENT_URI = null;
}
