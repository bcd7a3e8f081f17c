/*
 * Reads the device owner's profile from the contacts provider. fetch queries the profile URI once
 * and caches the display name and avatar, and the getters return them, so both are null until a
 * fetch fills them. The public static helpers work on any contacts cursor positioned on a row.
 * loadAvatar tries several photo sources in turn and keeps the first stream that opens.
 */
package com.briroto.android.hal;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.briroto.android.core.GDrawable;
import com.briroto.android.hal.android.provider.ContactsContract;
import com.briroto.android.hal.android.provider.ContactsContract$DisplayPhoto;
import com.briroto.android.hal.android.provider.ContactsContract$Profile;
import com.briroto.android.lib.Debug;

import java.io.BufferedInputStream;
import java.io.InputStream;

class ContactsUserProfile implements GUserProfile
{
    public ContactsUserProfile(Context context)
    {
        _context = context;
    }

    @Override
    public boolean fetch()
    {
        // Init the contacts holder
        ContactsContract.init();

        // Fetch the profile if the profile URI is available
        Uri uri = ContactsContract$Profile.CONTENT_URI;
        // A null profile URI makes fetch return false without querying the content resolver.
        return (null != uri) ? loadProfile(uri) : false;
    }

    @Override
    public String getName()
    {
        return _name;
    }

    @Override
    public GDrawable getAvatar()
    {
        return _avatar;
    }

    //========================================================================
    // Private Methods
    //========================================================================

    private boolean loadProfile(Uri uri)
    {
        boolean retVal = false;
        // Without both contacts permissions nothing is queried. In that case, or with a null
        // cursor or a throw outside the inner block, the method returns false.
        try
        {
            // Check for required permissions
            if (ContextHolder.hasPermission(_context, "android.permission.READ_CONTACTS") &&
                ContextHolder.hasPermission(_context, "android.permission.READ_PROFILE"))
            {
                Cursor cursor = _context.getContentResolver().query(uri, null, null, null, null);
                if (null == cursor)
                {
                    return false;
                }
                // The result of moveToFirst is not checked. On an empty cursor the column reads
                // throw into the inner catch, so fetch still returns true and keeps the previous
                // name and avatar.
                cursor.moveToFirst();

                // Reading the row runs under its own catch so that the cursor is still closed and
                // the fetch still counts as done when a column read fails.
                try
                {
                    // Get contact name
                    _name = loadDisplayName(cursor);

                    // Extract avatar
                    _avatar = loadAvatar(_context, cursor);
                }
                catch (Throwable ignored) {}

                cursor.close();
                retVal = true;
            }
        }
        catch (Throwable ignored) {}

        return retVal;
    }

    /**
     * Tries four sources, each only if the earlier ones gave no stream: photo_thumb_uri, then
     * photo_uri, then the contact found by contact_id (the contacts photo helper first, then the
     * contact URI's photo sub-path), and last the display photo found by photo_file_id. A missing
     * column or an empty or null value just skips that source. Returns null when nothing opens or
     * decoding fails.
     */
    public static GDrawable loadAvatar(Context context, Cursor cursor)
    {
        // Attempt to load using thumbnail
        InputStream input = null;
        AndroidDrawable drawable = null;
        try
        {
            // Get content resolver
            ContentResolver cr = context.getContentResolver();

            // getColumnIndex returns -1 for a column the cursor lacks, so every step checks for a
            // non-negative index before reading.
            int column = cursor.getColumnIndex("photo_thumb_uri");
            if (column >= 0)
            {
                String uriStr = cursor.getString(column);
                if (!Helpers.isEmpty(uriStr))
                {
                    try
                    {
                        input = cr.openInputStream(Uri.parse(uriStr));
                    }
                    catch (Throwable throwable)
                    {
                        Debug.ex(throwable, false);
                        input = null;
                    }
                }
            }

            // Try one more way to get a photo
            if (null == input)
            {
                column = cursor.getColumnIndex("photo_uri");
                if (column >= 0)
                {
                    String uriStr = cursor.getString(column);
                    if (!Helpers.isEmpty(uriStr))
                    {
                        try
                        {
                            input = cr.openInputStream(Uri.parse(uriStr));
                        }
                        catch (Throwable throwable)
                        {
                            Debug.ex(throwable, false);
                        }
                    }
                }
            }

            // Try another way to get avatar
            if (null == input)
            {
                column = cursor.getColumnIndex("contact_id");
                // The isNull guard keeps a null id from being turned into a contact URI.
                if ((column >= 0) && !cursor.isNull(column))
                {
                    Uri personUri = ContentUris.withAppendedId(android.provider.ContactsContract.Contacts.CONTENT_URI, cursor.getLong(column));
                    try
                    {
                        input = android.provider.ContactsContract.Contacts.openContactPhotoInputStream(cr, personUri);
                    }
                    catch (Throwable throwable)
                    {
                        Debug.ex(throwable, false);
                    }

                    // When the contacts helper yields no stream, the photo path under the same
                    // contact URI is opened directly.
                    if (null == input)
                    {
                        try
                        {
                            Uri bitmapUri = Uri.withAppendedPath(personUri, "photo");
                            input = cr.openInputStream(bitmapUri);
                        }
                        catch (Throwable ignored)
                        {
                            Debug.log(1, ignored.toString());
                        }
                    }
                }
            }

            // Try another way to get avatar
            if (null == input)
            {
                column = cursor.getColumnIndex("photo_file_id");
                if ((column >= 0) && !cursor.isNull(column))
                {
                    Uri displayPhotoUri = ContentUris.withAppendedId(ContactsContract$DisplayPhoto.CONTENT_URI, cursor.getLong(column));

                    try
                    {
                        input = cr.openInputStream(displayPhotoUri);
                    }
                    catch (Throwable ignored)
                    {
                        Debug.log(1, ignored.toString());
                    }
                }
            }
        }
        catch (Throwable throwable)
        {
            // A failure in the lookup is only logged, and any stream already opened is still
            // decoded below.
            Debug.ex(throwable, false);
        }

        // If we managed to get an image, build the bitmap
        if (null != input)
        {
            // Create buffered stream from raw one
            BufferedInputStream bufferedInput = new BufferedInputStream(input);

            // Create drawable from stream
            try
            {
                // Passing the context's resources gives the bitmap the device's density rather
                // than a default.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bufferedInput);
                drawable = new AndroidDrawable(bitmapDrawable);
            }
            catch (Throwable throwable)
            {
                Debug.ex(throwable, false);
            }

            // Close streams
            try
            {
                // Both closes share one try, so a throw from the first skips the second and is
                // only logged.
                input.close();
                bufferedInput.close();
            }
            catch (Throwable throwable)
            {
                Debug.ex(throwable, false);
            }
        }

        // Return the drawable
        return drawable;
    }

    /**
     * Returns the display_name value, or null when the column is absent or Helpers.isEmpty rejects
     * the value.
     */
    public static String loadDisplayName(Cursor cursor)
    {
        // Try to get the display name
        int nameIndex = cursor.getColumnIndex("display_name");
        if (nameIndex >= 0)
        {
            String name = cursor.getString(nameIndex);
            if (!Helpers.isEmpty(name))
            {
                return name;
            }
        }

        // No name
        return null;
    }

    //========================================================================
    // Member Data
    //========================================================================

    private Context _context;
    /**
     * Only fetch assigns these, and loadAvatar may set the avatar back to null when no photo
     * loads.
     */
    private String _name;
    private GDrawable _avatar;
}
