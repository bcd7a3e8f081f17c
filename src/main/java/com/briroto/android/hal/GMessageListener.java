package com.briroto.android.hal;

/**
 * Gets each SMS (live is false for the inbox scan, true when one arrives) and the newest
 * timestamp seen.
 */
public interface GMessageListener
{
    void messageReceived(boolean live, long timestamp, String address, String body);
    void lastMessageFound(GSmsReceiver receiver, long timestamp);
}
