package com.briroto.android.lib;

import android.os.SystemClock;

/**
 * The server's clock: the device's elapsed time plus the offset to the server time of the last
 * reply (the device's wall clock until a reply came).
 */
class CorrectedTime implements GCorrectedTime
{
    public CorrectedTime()
    {
        _offset = System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    @Override
    public long getTime()
    {
        return SystemClock.elapsedRealtime() + _offset;
    }

    /**
     * A reply said the server's time is serverTime.
     */
    public void update(long serverTime)
    {
        _offset = serverTime - SystemClock.elapsedRealtime();
    }

    private long _offset;
}
