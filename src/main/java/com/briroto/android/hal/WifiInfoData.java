/*
 * Holds a network's SSID and BSSID exactly as passed in. Equality compares both strings through
 * Helpers.safeEquals.
 */
package com.briroto.android.hal;

import com.briroto.android.core.GCommon;

class WifiInfoData implements GWifiInfo
{
    public WifiInfoData(String ssid, String bssid)
    {
        _ssid = ssid;
        _bssid = bssid;
    }

    @Override
    public String getSSID()
    {
        return _ssid;
    }

    @Override
    public String getBSSID()
    {
        return _bssid;
    }

    @Override
    public boolean isEqual(GCommon item)
    {
        // The cast expects another WifiInfoData: a different GCommon type throws
        // ClassCastException, while null passes the cast and gives false.
        WifiInfoData that = (WifiInfoData)item;
        return ((that != null) && Helpers.safeEquals(_ssid, that._ssid) && Helpers.safeEquals(_bssid, that._bssid));
    }

    //========================================================================
    // Private Data
    //========================================================================

    private String _ssid;
    private String _bssid;
}
