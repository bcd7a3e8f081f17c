package com.briroto.android.api;

/**
 * Receives the (type, detail bits, argument) events of a sink.
 */
public interface GEventListener
{
    void eventsOccurred(GBriroto briroto, int type, int detail, Object arg);
}
