package com.briroto.android.hal.gms.common;

/**
 * Failure callback of a Google Play services client.
 */
public interface GooglePlayServicesClient$OnConnectionFailedListener
{
    void onConnectionFailed(ConnectionResult result);
}
