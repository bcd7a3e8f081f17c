package com.briroto.android.api;

/**
 * The public SDK object.
 */
public interface GBriroto extends GEventSink
{
    boolean isAccountSharingEnabled();

    /**
     * Starts the SDK: its requests go out and its tickets' timers run.
     */
    void start();
    void stop();
}
