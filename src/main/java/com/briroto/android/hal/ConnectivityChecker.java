package com.briroto.android.hal;

/**
 * Answers "is the network connected?" through checker.equals(). The checker starts as a
 * ConnectivityProbe, which installs the real check once an app context is known.
 */
public class ConnectivityChecker
{
    public static boolean isConnected()
    {
        return checker.equals(null);
    }

    static Object checker = new ConnectivityProbe();
}
