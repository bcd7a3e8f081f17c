package com.briroto.android.hal.gms.common;

import android.os.Bundle;

/**
 * Connection callbacks of a Google Play services client.
 */
public interface GooglePlayServicesClient$ConnectionCallbacks
{
    void onConnected(Bundle hint);
    void onDisconnected();
}
