/*
 * Wraps the Google Play services activity recognition client behind the SDK's own callback
 * interfaces, so callers see only hal types. The constructor builds the library client with one
 * callback object that forwards connection, disconnection and failure to the given callbacks and
 * listener. The other methods pass straight through to that client. isSupported is the check to
 * make before constructing, since the constructor names the library class directly.
 */
package com.briroto.android.hal.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import com.briroto.android.hal.gms.common.ConnectionResult;
import com.briroto.android.hal.gms.common.GooglePlayServicesClient$ConnectionCallbacks;
import com.briroto.android.hal.gms.common.GooglePlayServicesClient$OnConnectionFailedListener;
import com.briroto.android.hal.gms.common.GooglePlayServicesUtil;

/**
 * The activity recognition client of Google Play services.
 */
public class ActivityRecognitionClient
{
    /**
     * Activity recognition comes with every supported library and services app.
     */
    public static boolean isSupported(Context context)
    {
        // True only when the client library class loads and the services app reports an installed
        // version code of at least 0; no minimum services version is compared here.
        return GooglePlayServicesUtil.isSupported(context);
    }

    public ActivityRecognitionClient(Context context,
                                     final GooglePlayServicesClient$ConnectionCallbacks callbacks,
                                     final GooglePlayServicesClient$OnConnectionFailedListener failedListener)
    {
        // Both callbacks and failedListener are captured and called without a null check, so a
        // null one throws when its event fires.
        _client = new com.google.android.gms.location.ActivityRecognitionClient(context, new com.google.android.gms.location.ActivityRecognitionClient.Callbacks()
        {
            @Override
            public void onConnected(Bundle hint)
            {
                callbacks.onConnected(hint);
            }

            @Override
            public void onDisconnected()
            {
                callbacks.onDisconnected();
            }

            @Override
            public void onConnectionFailed(int errorCode)
            {
                // The library's bare int error code is wrapped in a ConnectionResult, the type the
                // hal listener takes.
                failedListener.onConnectionFailed(new ConnectionResult(errorCode));
            }
        });
    }

    public void connect()
    {
        _client.connect();
    }

    public void disconnect()
    {
        _client.disconnect();
    }

    /**
     * interval and callbackIntent reach the library unchanged; nothing is checked or converted
     * here.
     */
    public void requestActivityUpdates(long interval, PendingIntent callbackIntent)
    {
        _client.requestActivityUpdates(interval, callbackIntent);
    }

    public void removeActivityUpdates(PendingIntent callbackIntent)
    {
        _client.removeActivityUpdates(callbackIntent);
    }

    private final com.google.android.gms.location.ActivityRecognitionClient _client;
}
