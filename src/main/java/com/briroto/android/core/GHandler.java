package com.briroto.android.core;

/**
 * The core thread's message queue.
 */
public interface GHandler
{
    void post(Runnable r);
    void postDelayed(Runnable r, long delayMs);

    /**
     * Removes every pending post of r.
     */
    void cancel(Runnable r);
}
