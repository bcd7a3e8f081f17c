package com.briroto.android.api;

/**
 * The public SDK object.
 */
public interface GBriroto extends GEventSink
{
    boolean isAccountSharingEnabled();

    /**
     * Account sharing with the other apps on the device that use the same server; set before
     * start(). It needs AuthReceiver in the manifest.
     */
    void setAccountSharingEnabled(boolean enabled);

    /**
     * Starts the SDK: its requests go out and its tickets' timers run.
     */
    void start();
    void stop();
}
