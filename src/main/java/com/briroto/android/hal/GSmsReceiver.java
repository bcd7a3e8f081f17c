package com.briroto.android.hal;

/**
 * SMS monitoring: the inbox since a time, then each incoming message.
 */
public interface GSmsReceiver
{
    void start(long since, GMessageListener listener);
    void stop();
}
