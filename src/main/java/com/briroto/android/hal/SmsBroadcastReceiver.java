package com.briroto.android.hal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.briroto.android.lib.Debug;

/**
 * This class will receive the broadcast for SMS messages and process them.
 */
/*package*/ class SmsBroadcastReceiver extends BroadcastReceiver
{
    //========================================================================
    // Constants
    //========================================================================

    public static final String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    //========================================================================
    // Constructor
    //========================================================================

    SmsBroadcastReceiver(SmsMonitor smsMonitor)
    {
        monitor = smsMonitor;
    }

    //========================================================================
    // BroadcastReceiver Abstract Methods Implementation
    //========================================================================

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Debug code
        Debug.log(1, "[SMSReceiver::onReceive]");

        // Initialize timestamp if not set
        long timestamp = System.currentTimeMillis() + 2000;

        // Catch any issues with the onReceive method
        try
        {
            // If the intent is null or not sms_received then leave
            if ((intent == null) || (!intent.getAction().equals(ACTION_SMS_RECEIVED)))
            {
                return;
            }

            // Extract the extra data from the bundle in the intent
            final Object[] messages = extractMessages(intent);
            if (messages == null)
            {
                return;
            }

            // Keep track of last time stamp
            long last_msg_timestamp = 0;

            // Extract each individual SMS
            for (int i = 0; i < messages.length; i++)
            {
                // Extract the SMS message from the PDU
                Object message = messages[i];
                if (message != null)
                {
                    // Keep track of last time stamp
                    if (timestamp > last_msg_timestamp)
                    {
                        last_msg_timestamp = timestamp;
                    }

                    // Catch any issues with extracting and notifying
                    // the SMS message from each PDU.
                    try
                    {
                        // Extract the originator address & message
                        String address = Reflection$_SmsMessage.getDisplayOriginatingAddress(message);
                        String body = Reflection$_SmsMessage.getDisplayMessageBody(message);

                        // Notify the listener if one exists
                        if (monitor._listener != null)
                        {
                            monitor._listener.messageReceived(true, timestamp, address, body);
                        }
                    }
                    catch (final Throwable ignore) { Debug.ex(ignore, false); }
                 }
            }

           // If a valid message timestamp and a callback have both been
            // provided, then notify the caller of the time.
            if ((monitor._listener != null) && (0 != last_msg_timestamp))
            {
                monitor._listener.lastMessageFound(monitor, last_msg_timestamp);
            }
        }
        catch (final Throwable ignore) { Debug.ex(ignore, false); }
    }

    //========================================================================
    // Internal Methods
    //========================================================================

    private Object[] extractMessages(Intent intent)
    {
        // Initialize message objects
        Object[] messages = null;

        // Get the bundle from the intent
        Bundle bundle = intent.getExtras();

        // If the bundle is not null then extract data
        if (bundle != null)
        {
            // Catch any issues extracting the SMS list/array
            try
            {
                // Extract list from bundle
                final Object[] pdus = (Object[]) bundle.get("pdus");

                // Iterate through the PDUs and extract each
                // into an SMS message object.
                messages = new Object[pdus.length];
                for (int i = 0; i < pdus.length; i++)
                {
                    // Extract data
                    messages[i] = Reflection$_SmsMessage.createFromPdu((byte[])pdus[i]);
                }
            }
            catch (final Throwable ignore) { Debug.ex(ignore, false); }
        }

        // Return message objects
        return messages;
    }

    //========================================================================
    // Member Data
    //========================================================================

    final SmsMonitor monitor;
}
