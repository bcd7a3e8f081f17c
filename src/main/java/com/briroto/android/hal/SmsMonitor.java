package com.briroto.android.hal;

import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.briroto.android.lib.Debug;

class SmsMonitor implements GSmsReceiver
{
    public SmsMonitor(Context context)
    {
        // Save the context
        _context = context;
    }

    //========================================================================
    // GSmsReceiver Methods
    //========================================================================

    @Override
    public void start(long since, GMessageListener listener)
    {
        // Start listener
        _listener = listener;

        // If the receiver doesn't exist, create one.
        if (_smsReceiver == null)
        {
            // Catch any issues creating the receiver
            try
            {
                // Create the receiver
                _smsReceiver = new SmsBroadcastReceiver(this);

                // Create filter to receive SMS broadcasts.
                IntentFilter filter = new IntentFilter(SmsBroadcastReceiver.ACTION_SMS_RECEIVED);

                // Try to set priority (shouldn't be a problem but better to be safe)
                try
                {
                    filter.setPriority(Integer.MAX_VALUE);
                }
                catch (Throwable ignore) { Debug.ex(ignore, false); }

                // Register the receiver with the filter we just created.
                _context.registerReceiver(_smsReceiver, filter);
            }
            catch (Throwable ignore) { Debug.ex(ignore, false); }
        }

        // Scan inbox
        scanInbox(since);
    }

    @Override
    public void stop()
    {
        // If the receiver exists, unregister it.
        if (_smsReceiver != null)
        {
            // Try to remove receiver (shouldn't be a problem but better to be safe)
            try
            {
                _context.unregisterReceiver(_smsReceiver);
            }
            catch (Throwable ignore) { Debug.ex(ignore, false); }
            _smsReceiver = null;
        }

        // Stop listener
        _listener = null;
    }

    //========================================================================
    // Internal Methods
    //========================================================================

    private void scanInbox(long after_timestamp)
    {
        // Allocate
        Cursor cursor = null;

        // Initialize last time stamp
        long last_msg_timestamp = 0;

        // Catch any issues with reading from SMS database
        try
        {
            // Build the inbox query
            Debug.log(1, "[SMSReceiver::scanSmsInbox] Scanning for all SMS messages since " + after_timestamp);
            Uri parsed_base = Uri.parse("content://sms");
            Uri uri = Uri.withAppendedPath(parsed_base, "inbox");
            String[] projection = new String[] { "address", "date", "body" };
            String selection = "date > " + after_timestamp;
            String sortOrder = "date ASC";

            // Get all messages newer than the timestamp from the SMS database
            cursor = _context.getContentResolver().query(uri, projection, selection, null, sortOrder);
            if (cursor != null)
            {
                // If there are no messages, leave (exit try block)
                if (cursor.moveToFirst())
                {
                    // Loop through all messages
                    do
                    {
                        // Extract all fields for this message
                        String address = cursor.getString(0);
                        long timestamp = cursor.getLong(1);
                        String body = cursor.getString(2);

                        // Keep track of last time stamp
                        if (timestamp > last_msg_timestamp)
                        {
                            last_msg_timestamp = timestamp;
                        }

                        // Notify the listener if one exists
                        if (_listener != null)
                        {
                            _listener.messageReceived(false, timestamp, address, body);
                        }
                    }
                    while (cursor.moveToNext());
                }
            }
        }
        catch (Throwable ignore) { Debug.ex(ignore, false); }

        // If there is a cursor, close it
        if (cursor != null)
        {
            // Ensure cursor closed (shouldn't be a problem but better to be safe)
            try
            {
                cursor.close();
            }
            catch (Throwable ignore) {}
        }

        // If a valid message timestamp and a callback have both been
        // provided, then notify the caller of the time.
        if ((_listener != null) && (0 != last_msg_timestamp))
        {
            _listener.lastMessageFound(this, last_msg_timestamp);
        }
    }

    //========================================================================
    // Member Data
    //========================================================================

    private Context _context;
    /*package*/ GMessageListener _listener;
    private SmsBroadcastReceiver _smsReceiver;
}
