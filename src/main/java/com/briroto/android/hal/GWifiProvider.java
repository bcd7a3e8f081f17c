package com.briroto.android.hal;

/**
 * Wi-Fi state and connection info.
 */
public interface GWifiProvider
{
    void start(GWifiListener listener);
    void stop();
    void enablePulling(boolean enable, int interval);
    GWifiInfo getConnectionInfo();
}
