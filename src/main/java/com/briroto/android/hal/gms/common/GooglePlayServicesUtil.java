package com.briroto.android.hal.gms.common;

import android.content.Context;

/**
 * Tells whether Google Play services can be used: its client library in the app (checked once,
 * by init) and its services app on the device, new enough.
 */
public class GooglePlayServicesUtil
{
    public static void init()
    {
        if (!_initialized)
        {
            _initialized = true;
            try
            {
                Class.forName("com.google.android.gms.location.ActivityRecognitionClient");
                _libraryPresent = true;
            }
            catch (Throwable t)
            {
                _libraryPresent = false;
            }
        }
    }

    public static boolean isSupported(Context context)
    {
        init();
        return _libraryPresent && (getVersionCode(context) >= 0);
    }

    public static boolean isVersionSupported(Context context, int minVersionCode)
    {
        return getVersionCode(context) >= minVersionCode;
    }

    /**
     * The version code of the services app, -1 when it is not installed.
     */
    @SuppressWarnings("deprecation")
    private static int getVersionCode(Context context)
    {
        try
        {
            return context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0).versionCode;
        }
        catch (Throwable t)
        {
            return -1;
        }
    }

    private static final String SERVICES_PACKAGE = "com.google.android.gms";

    private static boolean _initialized = false;
    private static boolean _libraryPresent = false;
}
