package com.briroto.android.hal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.briroto.android.core.GHandler;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Small helpers shared by the hal tests.
 */
final class HalTestSupport
{
    static Application app()
    {
        return RuntimeEnvironment.getApplication();
    }

    /** The SDK handler's part over the main looper. */
    static GHandler mainHandler()
    {
        Handler handler = new Handler(Looper.getMainLooper());
        return new GHandler()
        {
            public void post(Runnable r) { handler.post(r); }
            public void postDelayed(Runnable r, long delayMs) { handler.postDelayed(r, delayMs); }
            public void cancel(Runnable r) { handler.removeCallbacks(r); }
        };
    }

    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, for work that other threads post. */
    static void await(BooleanSupplier done) throws InterruptedException
    {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
        {
            Thread.sleep(10);
            idle();
        }
    }

    /** Drops a permission from the app's manifest, as the package manager reports it. */
    static void revoke(String permission)
    {
        PackageInfo info = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        info.requestedPermissions[Arrays.asList(info.requestedPermissions).indexOf(permission)] = null;
    }
}
