package com.briroto.android.hal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * This class will receive wifi state broadcasts and provider wifi info to
 * the registered listener.
 */
/*package*/ class WifiStateReceiver extends BroadcastReceiver
{
    WifiStateReceiver(WifiStateProvider provider)
    {
        _provider = provider;
    }

    //========================================================================
    // BroadcastReceiver Abstract Methods Implementation
    //========================================================================

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            // Grab listener reference
            GWifiListener listener = _provider._listener;
            if (listener != null)
            {
                // Extract state
                String action = intent.getAction();
                if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action))
                {
                    NetworkInfo.State state = ((NetworkInfo)intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)).getState();
                    if (NetworkInfo.State.CONNECTED == state)
                    {
                        // Notify of wifi connection (from API 28 on the broadcast carries no WifiInfo)
                        WifiInfo info = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                        listener.connected((info != null) ? WifiStateProvider.toWifiInfoData(info) : _provider.getConnectionInfo());
                    }
                    else if (NetworkInfo.State.DISCONNECTED == state)
                    {
                        // Notify of disconnect
                        listener.disconnected(null);
                    }
                }
            }
        }
        catch (Throwable ignored) {}
    }

    //========================================================================
    // Member Data
    //========================================================================

    private WifiStateProvider _provider;
}
