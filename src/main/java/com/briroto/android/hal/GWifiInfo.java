package com.briroto.android.hal;

import com.briroto.android.core.GCommon;

/**
 * SSID and BSSID of a Wi-Fi connection.
 */
public interface GWifiInfo extends GCommon
{
    String getSSID();
    String getBSSID();
}
