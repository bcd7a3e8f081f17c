package com.briroto.android.hal;

/**
 * Battery state and the wake lock.
 */
public interface GBatteryProvider
{
    void setBatteryListener(GBatteryListener listener);
    void start();
    void stop();
    int getLevel();
    boolean isPlugged();
    boolean isPresent();
    void acquireWakeLock();
    void releaseWakeLock();
}
