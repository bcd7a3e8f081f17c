/*
 * Tracks battery charge, charger connection and battery presence by registering itself for
 * battery-changed broadcasts. It caches the latest values and pushes each update to an optional
 * listener. start and stop guard registration with a flag, so repeated calls register or
 * unregister at most once, and stop also releases any wake lock. A partial wake lock can be held
 * separately through acquireWakeLock and releaseWakeLock, with the lock field itself serving as
 * the held flag. Failures in registration, parsing or locking are logged through Debug.ex and
 * swallowed.
 */
package com.briroto.android.hal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;

import com.briroto.android.lib.Debug;

class BatteryProvider extends BroadcastReceiver implements GBatteryProvider
{
    public BatteryProvider(Context context)
    {
        _context = context;
    }

    @Override
    public void setBatteryListener(GBatteryListener listener)
    {
        _listener = listener;
    }

    @Override
    public void start()
    {
        try
        {
            if (!_registered)
            {
                // The flag is set before registering, so a second start call returns without
                // registering the receiver again.
                _registered = true;
                _context.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
        }
        catch (Throwable t)
        {
            Debug.ex(t, false);
        }
    }

    @Override
    public void stop()
    {
        try
        {
            if (_registered)
            {
                _registered = false;
                _context.unregisterReceiver(this);
            }
        }
        catch (Throwable t)
        {
            Debug.ex(t, false);
        }
        finally
        {
            // Because this runs in finally, the wake lock is dropped even when unregistering
            // throws.
            releaseWakeLock();
        }
    }

    @Override
    public int getLevel()
    {
        // Returns -1 until the first broadcast arrives; after that it is a percentage scaled to
        // 100.
        return _level;
    }

    @Override
    public boolean isPlugged()
    {
        return _plugged;
    }

    @Override
    public boolean isPresent()
    {
        return _present;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()))
        {
            try
            {
                // Defaults for missing extras: no plugged value counts as unplugged, level and
                // scale both default to 100 so the battery reads as full, and presence defaults to
                // true.
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true);
                // Values are logged raw, before the scaling below. A level of 50 on a scale of 200
                // is stored as 25, and integer division truncates, so 2 on a scale of 3 becomes
                // 66.
                Debug.log(3, "[BatteryProvider.onReceive] level:"+level+" plugged:"+plugged+" present:"+present);

                //  Any reported positive level means a battery is present.
                if (level > 0)
                {
                    present = true;
                }

                //  Sanity check for devices that use "scale" other than 100.
                level = (level * 100 / scale);

                //  Update internal state.
                _level  = level;
                // Any positive plugged code counts as plugged, whatever charger type it names.
                _plugged = (plugged > 0);
                _present = present;

                //  Notify listener, if applicable.
                if (_listener != null)
                {
                    // The listener gets the already scaled level and the derived flags, not the
                    // raw extras.
                    _listener.updateStatus(_level, _plugged, _present);
                }
            }
            catch (Throwable t)
            {
                Debug.ex(t, false);
            }
        }
    }

    @Override
    public void acquireWakeLock()
    {
        // Only one lock is created; calling acquire again while a lock is held does nothing.
        if (_wake_lock == null)
        {
            try
            {
                Debug.log(1, "[BatteryProvider::acquireWakeLock] Acquiring wake lock");
                PowerManager power_manager = (PowerManager)_context.getSystemService(Context.POWER_SERVICE);
                // A partial wake lock keeps the CPU running while the screen may turn off; the tag
                // is built from the package name.
                _wake_lock = power_manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Briroto-" + _context.getPackageName());
                _wake_lock.acquire();
            }
            catch (Throwable t)
            {
                Debug.ex(t, false);
            }
        }
    }

    @Override
    public void releaseWakeLock()
    {
        if (_wake_lock != null)
        {
            try
            {
                Debug.log(1, "[BatteryProvider::releaseWakeLock] Releasing wake lock");
                _wake_lock.release();
            }
            catch (Throwable t)
            {
                Debug.ex(t, false);
            }
            // The field is cleared even if release throws, so a later acquire creates a fresh
            // lock.
            _wake_lock = null;
        }
    }

    private Context         _context   = null;
    private boolean         _registered = false;
    private GBatteryListener  _listener   = null;
    private int             _level     = -1;
    private boolean         _plugged   = false;
    /**
     * Presence is assumed until a broadcast says otherwise.
     */
    private boolean         _present   = true;
    private PowerManager.WakeLock   _wake_lock = null;
}
