/*
 * Shared constants for the RPC layer: millisecond durations built from minutes, hours and days,
 * cache sizes, image keys, and protocol versions and error codes returned as strings through
 * Helpers.staticString.
 */
package com.briroto.android.rpc;

import com.briroto.android.hal.Helpers;

public class RpcConstants
{
    public static final int MS_PER_MIN      = 60000;
    public static final int MS_PER_HOUR     = MS_PER_MIN * 60;
    /**
     * All durations are int milliseconds. A day is 86,400,000, so about 24 days is the most an int
     * holds: 25 days would be 2,160,000,000, past 2,147,483,647.
     */
    public static final int MS_PER_DAY      = MS_PER_HOUR * 24;

    /**
     * Two days: 172,800,000 ms.
     */
    public static final int LOOKBACK_RECENT_TICKETS             = MS_PER_DAY * 2;

    public static final int MINIMUM_DURATION                    = MS_PER_MIN * 5;
    /**
     * Thirty minutes: 1,800,000 ms. The calendar, SMS request and call log defaults below reuse
     * this value.
     */
    public static final int RECENTS_DEFAULT_DURATION            = MS_PER_MIN * 30;
    public static final int SOCIAL_DEFAULT_DURATION             = MS_PER_MIN * 30;

    public static final int CONSUMER_CACHE_CLEANUP_THRESHOLD    = 32;
    public static final int CONSUMER_CACHE_MAXIMUM_CAPACITY     = 24;

    public static final int KEY_FAVORITE_IMAGE                  = 983041;
    public static final int KEY_USER_SNAPSHOT_IMAGE                  = 983042;

    public static String PROVIDER_PROTOCOL_VERSION_STRING()
    {
        return Helpers.staticString("1.0");
    }
    public static double PROVIDER_PROTOCOL_VERSION_DOUBLE()
    {
        // Derived from the string form, so changing the version string also changes this number.
        return Helpers.toDouble(PROVIDER_PROTOCOL_VERSION_STRING());
    }

    public static String CONSUMER_PROTOCOL_VERSION_STRING()
    {
        return Helpers.staticString("1.0");
    }
    public static double CONSUMER_PROTOCOL_VERSION_DOUBLE()
    {
        return Helpers.toDouble(CONSUMER_PROTOCOL_VERSION_STRING());
    }

    public static String INVALID_ARGUMENTS()
    {
        return Helpers.staticString("invalid_arguments");
    }
    public static String INVALID_VERSION()
    {
        return Helpers.staticString("invalid_version");
    }
    public static String PROVIDER_TOO_OLD()
    {
        return Helpers.staticString("provider_too_old");
    }

    public static String SMS_PARSER_USER_ID()
    {
        return Helpers.staticString("XXXX-XXXX-XXXX");
    }
    public static String SMS_PARSER_REQUEST_CODE()
    {
        return Helpers.staticString("XXX-XXX");
    }

    public static final int CALENDAR_EVENT_DEFAULT_DURATION     = RECENTS_DEFAULT_DURATION;
    /**
     * One day: 86,400,000 ms, as is LOOKBACK_CALL_LOG.
     */
    public static final int LOOKAHEAD_CALENDAR_EVENTS           = MS_PER_DAY;

    public static final int SMS_REQUEST_DEFAULT_DURATION        = RECENTS_DEFAULT_DURATION;

    public static final int CALL_LOG_DEFAULT_DURATION           = RECENTS_DEFAULT_DURATION;
    public static final int LOOKBACK_CALL_LOG                   = MS_PER_DAY;
}
