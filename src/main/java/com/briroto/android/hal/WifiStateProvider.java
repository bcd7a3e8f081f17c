/*
 * Supplies Wi-Fi state to one listener. start registers a WifiStateReceiver for network-state
 * broadcasts, and that receiver reads the listener field directly. stop unregisters the receiver
 * and clears the listener. getConnectionInfo asks WifiManager on demand and is also the receiver's
 * fallback when a broadcast lacks WifiInfo.
 */
package com.briroto.android.hal;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

class WifiStateProvider implements GWifiProvider
{
    public WifiStateProvider(Context context)
    {
        _context = context;
    }

    @Override
    public void start(GWifiListener listener)
    {
        // Save listener
        _listener = listener;

        // Register wifi state receiver
        _receiver = new WifiStateReceiver(this);
        // Match each start with one stop before starting again, because stop unregisters only the
        // receiver stored by the latest start.
        _context.registerReceiver(_receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    @Override
    public void stop()
    {
        // Unregister the receiver
        _context.unregisterReceiver(_receiver);

        // Cleanup
        _receiver = null;
        _listener = null;
    }

    @Override
    public void enablePulling(boolean enable, int interval)
    {
        // Ignored on Android
    }

    @Override
    public GWifiInfo getConnectionInfo()
    {
        try
        {
            WifiManager wifiManager = (WifiManager)_context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            // Any throw, such as a missing service, returns null, just as no connection does.
            return info != null ? toWifiInfoData(info) : null;
        }
        catch (Throwable throwable)
        {
            return null;
        }
    }

    public static WifiInfoData toWifiInfoData(WifiInfo info)
    {
        return new WifiInfoData(info.getSSID(), info.getBSSID());
    }

    //========================================================================
    // Member Data
    //========================================================================

    private Context _context;
    private WifiStateReceiver _receiver;

    /*package*/ GWifiListener _listener;
}
