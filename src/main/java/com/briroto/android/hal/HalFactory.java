/*
 * Hands out the device-facing implementations behind the hal interfaces, each built from the
 * Android context, or the handler, that the caller passes in. Callers then depend only on the
 * interfaces. Nothing is cached, so two calls give two independent objects that share no state
 * through this class.
 */
package com.briroto.android.hal;

import android.content.Context;

import com.briroto.android.core.GHandler;
import com.briroto.android.lib.GAccountProvider;

/**
 * Creates the device parts.
 */
public class HalFactory
{
    public static GContextHolder createContextHolder(Context context)
    {
        return new ContextHolder(context);
    }

    public static GCalendarProvider createCalendarProvider(Context context)
    {
        return new CalendarProvider(context);
    }

    public static GBatteryProvider createBatteryProvider(Context context)
    {
        return new BatteryProvider(context);
    }

    public static GSmsReceiver createSmsReceiver(Context context)
    {
        return new SmsMonitor(context);
    }

    public static GWifiProvider createWifiProvider(Context context)
    {
        return new WifiStateProvider(context);
    }

    public static GUserProfile createUserProfile(Context context)
    {
        return new ContactsUserProfile(context);
    }

    public static GActivityProvider createActivityProvider(Context context)
    {
        return new ActivityRecognitionProvider(context);
    }

    public static GTimer createTimer(Runnable task, long interval, GHandler handler)
    {
        return new HandlerTimer(task, interval, handler);
    }

    public static AccountSyncBase createAccountSync()
    {
        return new AccountSync();
    }

    /**
     * Asks the other apps for the account they use on server (account sharing).
     */
    public static GAccountProvider createAccountProvider(Context context, GHandler handler, String server, String apiKey)
    {
        // The agent posts its 5000 ms failure task to handler, and AuthResponseTask posts its
        // import result there, so both run on that handler's thread. AuthResponseTask appends
        // "users/self/import" straight onto server, so server must end in '/', like the baseUrl
        // given to createBriroto.
        return new AuthAgent(context, handler, server, apiKey);
    }
}
