package com.briroto.android.hal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.shadows.ShadowContentResolver;

/**
 * A content provider for tests over an in-memory SQLite database: the first path segment of a
 * URI names the table, so queries run their projection, selection and order for real.
 */
public class TableProvider extends ContentProvider
{
    private final SQLiteDatabase _db = SQLiteDatabase.create(null);

    public static TableProvider register(String... authorities)
    {
        TableProvider provider = new TableProvider();
        for (String authority : authorities)
        {
            ShadowContentResolver.registerProviderInternal(authority, provider);
        }
        return provider;
    }

    /** Creates the table with the columns, then adds each row (one value per column). */
    public TableProvider table(String name, String columns, Object[]... rows)
    {
        _db.execSQL("CREATE TABLE " + name + " (" + columns + ")");
        String marks = columns.replaceAll("[^,]+", "?");
        for (Object[] row : rows)
        {
            _db.execSQL("INSERT INTO " + name + " VALUES (" + marks + ")", row);
        }
        return this;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order)
    {
        return _db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, order);
    }

    @Override
    public boolean onCreate()
    {
        return true;
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args)
    {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args)
    {
        return 0;
    }
}
