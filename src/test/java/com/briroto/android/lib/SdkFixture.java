package com.briroto.android.lib;

import android.os.Looper;

import com.briroto.android.api.BrirotoFactory;
import com.briroto.android.server.ApiServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The API server stand-in and a started SDK object pointed at it, under Robolectric.
 */
public final class SdkFixture
{
    public final ApiServer server = new ApiServer("key-1", "app1");
    public final GBrirotoPrivate briroto;

    public SdkFixture() throws IOException
    {
        briroto = (GBrirotoPrivate)BrirotoFactory.createBriroto(RuntimeEnvironment.getApplication(), server.start(), "key-1");
        briroto.start();
    }

    /**
     * Runs the main looper until every request has been answered and processed.
     */
    public void settle() throws InterruptedException
    {
        for (int ii = 0; ii < 2000; ++ii)
        {
            shadowOf(Looper.getMainLooper()).idle();
            if (((BrirotoImpl)briroto)._sender.isIdle())
            {
                return;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("requests still pending");
    }

    /**
     * Moves the handler's clock on by ms, running what falls due.
     */
    public void advance(long ms)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public void close()
    {
        briroto.stop();
        server.stop();
    }
}
