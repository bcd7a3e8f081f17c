package com.briroto.android.hal.gms.common;

/**
 * Why a connection to Google Play services failed.
 */
public class ConnectionResult
{
    public ConnectionResult(int errorCode)
    {
        _errorCode = errorCode;
    }

    private final int _errorCode;
}
