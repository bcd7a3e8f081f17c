package com.briroto.android.hal.gms.common;

/**
 * Permissions of Google Play services.
 */
public class Permission
{
    public static final String ACTIVITY_RECOGNITION = "com.google.android.gms.permission.ACTIVITY_RECOGNITION";
}
