package com.briroto.android.hal;

/**
 * A repeating timer.
 */
public interface GTimer
{
    void start();
    void stop();
}
