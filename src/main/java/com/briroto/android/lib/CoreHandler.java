/*
 * Adapts an Android Handler bound to the given looper to the SDK's GHandler queue, so posted and
 * delayed runnables run on that looper's thread.
 */
package com.briroto.android.lib;

import android.os.Handler;
import android.os.Looper;

import com.briroto.android.core.GHandler;

/**
 * The SDK's message queue on an Android Handler.
 */
class CoreHandler implements GHandler
{
    public CoreHandler(Looper looper)
    {
        _handler = new Handler(looper);
    }

    @Override
    public void post(Runnable r)
    {
        _handler.post(r);
    }

    @Override
    public void postDelayed(Runnable r, long delayMs)
    {
        _handler.postDelayed(r, delayMs);
    }

    @Override
    public void cancel(Runnable r)
    {
        // Drops every pending post of this same runnable instance, so callers must keep the object
        // they posted.
        _handler.removeCallbacks(r);
    }

    private final Handler _handler;
}
