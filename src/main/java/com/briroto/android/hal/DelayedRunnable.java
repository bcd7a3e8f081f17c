package com.briroto.android.hal;

/**
 * A thread that runs the given runnable after sleeping for a given time period.
 */
class DelayedRunnable extends Thread
{
    /**
     * Creates a new delayed runnable.
     * @param timeout The timeout in milliseconds.
     * @param runnable The runnable to run after the given timeout period.
     */
    DelayedRunnable(long timeout, Runnable runnable)
    {
        _timeout  = timeout;
        _runnable = runnable;
    }

    //------------------------------------------------------------------------
    public void run()
    {
        try
        {
            // An interrupt during the sleep throws, and the runnable never runs. Anything the
            // runnable throws is swallowed.
            Thread.sleep(_timeout);
            // Lowered only after the wait, so just the runnable itself runs at minimum priority.
            Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
            _runnable.run();
        }
        catch (Throwable t)
        {
        }
    }

    private long     _timeout;
    private Runnable _runnable;
}
