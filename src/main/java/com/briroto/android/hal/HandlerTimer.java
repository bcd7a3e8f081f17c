package com.briroto.android.hal;

import com.briroto.android.core.GHandler;

/**
 * GTimer implemented using GHandler.
 *
 */
class HandlerTimer implements GTimer, Runnable
{
    /**
     * Constructs a new timer.
     *
     * @param task Runnable to be executed when timer fires.
     * @param interval Interval (in milliseconds).
     * @param handler Handler to be used by timer.
     */
    public HandlerTimer(Runnable task, long interval, GHandler handler)
    {
        _task = task;
        _interval = interval;
        _handler = handler;
        _isRunning = false;
    }

    //========================================================================
    // GTimer Methods
    //========================================================================

    /**
     * Starts the timer.
     */
    @Override
    public void start()
    {
        // If already running make sure we're stopped
        stop();

        // Start off the recurring task
        _handler.postDelayed(this, _interval);

        // Indicate that we're running
        _isRunning = true;
    }

    /**
     * Stops the timer.
     */
    @Override
    public void stop()
    {
        // If we're running then stop
        if (_isRunning)
        {
            // Stop any pending runs
            _handler.cancel(this);

            // Indicate that we've stopped
            _isRunning = false;
        }
    }

    //========================================================================
    // Runnable Methods
    //========================================================================

    @Override
    public void run()
    {
        // If we're still running let's call the task
        if (_isRunning)
        {
            // Run the task
            _task.run();

            // Schedule the task to run again
            if (_isRunning)
            {
                _handler.postDelayed(this, _interval);
            }
        }
    }

    //========================================================================
    // Member Data
    //========================================================================

    /** Runnable task to be run every interval */
    private Runnable _task;

    /** Interval (in millis) */
    private long _interval;

    /** Handler to use for timer */
    private GHandler _handler;

    /** Indicates whether or not timer is already running */
    private boolean _isRunning;
}
