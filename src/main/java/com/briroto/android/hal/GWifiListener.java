package com.briroto.android.hal;

/**
 * Wi-Fi connect and disconnect events.
 */
public interface GWifiListener
{
    void connected(GWifiInfo info);
    void disconnected(GWifiInfo info);
}
