package com.briroto.android.hal;

/**
 * Hears every battery change; the level is a percentage.
 */
public interface GBatteryListener
{
    void updateStatus(int level, boolean plugged, boolean present);
}
