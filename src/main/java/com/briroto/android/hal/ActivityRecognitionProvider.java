package com.briroto.android.hal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.briroto.android.hal.gms.common.ConnectionResult;
import com.briroto.android.hal.gms.common.GooglePlayServicesClient$ConnectionCallbacks;
import com.briroto.android.hal.gms.common.GooglePlayServicesClient$OnConnectionFailedListener;
import com.briroto.android.hal.gms.common.GooglePlayServicesUtil;
import com.briroto.android.hal.gms.common.Permission;
import com.briroto.android.hal.gms.location.ActivityRecognitionClient;

import java.util.Hashtable;
import java.util.Map;

/*package*/ class ActivityRecognitionProvider implements GActivityProvider, GooglePlayServicesClient$ConnectionCallbacks, GooglePlayServicesClient$OnConnectionFailedListener
{
    public static boolean isSupported(Context context)
    {
        // Check for library and services
        try
        {
            if (GooglePlayServicesUtil.isSupported(context) &&
                GooglePlayServicesUtil.isVersionSupported(context, 4000000) &&
                ActivityRecognitionClient.isSupported(context))
            {
                return ContextHolder.hasPermission(context, Permission.ACTIVITY_RECOGNITION);
            }
        }
        catch (Throwable ignore) {}
        return false;
    }

    public ActivityRecognitionProvider(Context context)
    {
        // If supported create client and reporting list
        _context = context;
        _supported = isSupported(context);
        if (_supported)
        {
            _connected = false;
            _client = new ActivityRecognitionClient(context, this, this);
            _listeners = new Hashtable<GActivityListener, ActivityRegistration>();
            _actionName = buildActionName();
            _updateIntent = buildUpdateIntent();
        }
    }

    /**
     * This method is used to determine if this library is supported on this
     * device and running the version of Google Play services we expect.
     *
     * @return True if supported, false if not.
     */
    @Override
    public boolean isSupported()
    {
        return _supported;
    }

    /**
     * This method is used to register for activity updates.  The activity listener
     * will get task triggered when this library detects a change in the activity
     * currently being executed.
     *
     * @param listener Listener to be funneled updates from this library.
     * @param interval Interval for recognition (in milliseconds).
     *
     * @return Nothing.
     */
    @Override
    public void registerUpdates(GActivityListener listener, long interval)
    {
        // If we're supported, and we aren't already registered, let's register
        // for activity updates.
        if (_supported && !_listeners.containsKey(listener))
        {
            // Add listener to hashtable
            ActivityRegistration reg = new ActivityRegistration(this);
            reg.interval = interval;
            reg.requestCode = ++_lastRequestCode;
            _listeners.put(listener, reg);

            // If adding first listener, connect, set up receiver and alarm
            if (1 == _listeners.size())
            {
                // Connect to the Google Play service activity recognition service
                _client.connect();

                // Set up receiver for responding to alarms
                _receiver = new ActivityResultReceiver(this);
                _context.registerReceiver(_receiver, new IntentFilter(_actionName));
            }

            // If the client is already connected and we haven't yet requested
            // for this interval, ask now.
            if (_connected)
            {
                reg.pendingIntent = requestUpdates(interval, reg.requestCode);
            }
        }
    }

    /**
     * This method is used to remove this listener from the library.
     *
     * @param listener Listener previously passed to the library.
     */
    @Override
    public void removeUpdates(GActivityListener listener)
    {
        // If we're supported, attempt to remove activity updates
        if (_supported)
        {
            // Pull the listener from the hash table
            ActivityRegistration registration = _listeners.get(listener);
            if (registration != null)
            {
                // Remove from the hash table
                _listeners.remove(listener);

                // Remove listener from the client
                if (_connected && (registration.pendingIntent != null))
                {
                    _client.removeActivityUpdates(registration.pendingIntent);
                }

                // If we've removed our last listener, disconnect and
                // cleanup resource references.
                if (0 == _listeners.size())
                {
                    _client.disconnect();
                    _connected = false;
                    _context.unregisterReceiver(_receiver);
                    _receiver = null;
                }
            }
        }
    }

    /**
     * Converts an activity recognition type to our activity value.
     */
    /*package*/ int toActivityType(int detectedType)
    {
        // Convert activity recognizer value to our value
        int retVal;
        switch (detectedType)
        {
            case 0:     retVal = 1;     break;
            case 1:     retVal = 2;     break;
            case 2:     retVal = 3;     break;
            case 3:     retVal = 4;     break;
            case 5:     retVal = 5;     break;
            default:    retVal = 0;     break;
        }

        return retVal;
    }

    //========================================================================
    // GooglePlayServicesClient.ConnectionCallbacks Implementation
    //========================================================================

    @Override
    public void onConnected(Bundle bundle)
    {
        // Indicate that we're connected
        _connected = true;

        // Iterate through our list of listeners and post out alarms.
        for (Map.Entry<GActivityListener, ActivityRegistration> entry : _listeners.entrySet())
        {
            ActivityRegistration reg = entry.getValue();
            if (reg.pendingIntent == null)
            {
                reg.pendingIntent = requestUpdates(reg.interval, reg.requestCode);
            }
        }
    }

    @Override
    public void onDisconnected()
    {
        // Indicate that we've disconnected
        _connected = false;

        // Clear out all intents from the table
        for (Map.Entry<GActivityListener, ActivityRegistration> entry : _listeners.entrySet())
        {
            ActivityRegistration reg = entry.getValue();
            reg.pendingIntent = null;
        }
    }

    //========================================================================
    // GooglePlayServicesClient.OnConnectionFailedListener Implementation
    //========================================================================

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {
    }

    //========================================================================
    // Private Methods
    //========================================================================

    /**
     * Creates a new pending intent for the provided interval and
     * requests activity updates using that pending intent.
     *
     * @param interval Interval associated with pending intent's task.
     * @param requestCode The registration's own code, which keeps its pending intent apart.
     */
    private PendingIntent requestUpdates(long interval, int requestCode)
    {
        // Get the registration's own pending intent, whose broadcasts carry its code
        PendingIntent pendingIntent = PendingIntent.getBroadcast(_context, requestCode, new Intent(_updateIntent).putExtra(EXTRA_REQUEST_CODE, requestCode), 0);

        // Request updates using the interval and pending intent
        _client.requestActivityUpdates(interval, pendingIntent);

        // Return created intent
        return pendingIntent;
    }

    /**
     * Constructs the name for incoming broadcasts for the the current
     * package and client hash code.
     *
     * @return Unique name for broadcast receiver.
     */
    private String buildActionName()
    {
        return ACTION_CHANGED + "_" + _context.getPackageName() + "_" + hashCode();
    }

    private Intent buildUpdateIntent()
    {
        Intent intent = new Intent(_actionName);
        intent.setPackage(_context.getPackageName());
        return intent;
    }

    //========================================================================
    // Member Data
    //========================================================================

    private static final String ACTION_CHANGED = "com.briroto.android.hal.activity.CHANGED";
    /*package*/ static final String EXTRA_REQUEST_CODE = "com.briroto.android.hal.activity.REQUEST_CODE";

    private Context _context;
    private boolean _supported;
    private boolean _connected;
    private ActivityResultReceiver _receiver;
    private ActivityRecognitionClient _client;
    private String _actionName;
    private Intent _updateIntent;
    private int _lastRequestCode;

    /*package*/ Hashtable<GActivityListener, ActivityRegistration> _listeners;
}
