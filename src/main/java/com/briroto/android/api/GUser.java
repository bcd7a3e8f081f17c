package com.briroto.android.api;

/**
 * A user of the service.
 */
public interface GUser
{
    String getId();
}
