// Stand-in for the activity recognition client of Google Play services, which cannot be had here:
// a plain in-process service. connect() answers on the main looper (onConnectionFailed when the
// services app com.google.android.gms is not installed), disconnect() tells onDisconnected at once,
// requestActivityUpdates remembers the PendingIntent, and sendDetectedActivity sends a detected
// activity to every remembered PendingIntent as a broadcast.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class ActivityRecognitionClient
{
    public interface Callbacks
    {
        void onConnected(Bundle hint);
        void onDisconnected();
        void onConnectionFailed(int errorCode);
    }

    /** The error code of a connection without the services app. */
    public static final int SERVICE_MISSING = 1;

    public ActivityRecognitionClient(Context context, Callbacks callbacks)
    {
        _context = context;
        _callbacks = callbacks;
    }

    public void connect()
    {
        new Handler(Looper.getMainLooper()).post(() ->
        {
            try
            {
                _context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                _callbacks.onConnectionFailed(SERVICE_MISSING);
                return;
            }
            CONNECTED.add(this);
            _callbacks.onConnected(null);
        });
    }

    public void disconnect()
    {
        _updates.clear();
        if (CONNECTED.remove(this))
        {
            _callbacks.onDisconnected();
        }
    }

    public void requestActivityUpdates(long intervalMs, PendingIntent callbackIntent)
    {
        if (!CONNECTED.contains(this))
        {
            throw new IllegalStateException("not connected");
        }
        _updates.add(callbackIntent);
    }

    public void removeActivityUpdates(PendingIntent callbackIntent)
    {
        _updates.remove(callbackIntent);
    }

    /**
     * The service side: one detection (type code, confidence 0-100) sent to every PendingIntent
     * that a connected client asked updates for.
     */
    public static void sendDetectedActivity(int type, int confidence)
    {
        Intent result = new ActivityRecognitionResult(new DetectedActivity(type, confidence)).toIntent();
        for (ActivityRecognitionClient client : new ArrayList<ActivityRecognitionClient>(CONNECTED))
        {
            for (PendingIntent intent : new ArrayList<PendingIntent>(client._updates))
            {
                try
                {
                    intent.send(client._context, 0, result);
                }
                catch (PendingIntent.CanceledException e)
                {
                    client._updates.remove(intent);
                }
            }
        }
    }

    private static final Set<ActivityRecognitionClient> CONNECTED = new LinkedHashSet<ActivityRecognitionClient>();

    private final Context _context;
    private final Callbacks _callbacks;
    private final Set<PendingIntent> _updates = new LinkedHashSet<PendingIntent>();
}
