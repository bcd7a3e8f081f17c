package com.briroto.android.lib;

/**
 * Brings the SDK's state up to date when the account changed elsewhere.
 */
public interface GNotificationCenter
{
    void sync(int flags);
}
