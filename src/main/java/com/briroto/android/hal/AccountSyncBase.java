package com.briroto.android.hal;

import com.briroto.android.api.GBriroto;
import com.briroto.android.api.GUser;

/**
 * The account-change sync between the apps of one account: the SDK object attaches itself and its
 * user, starts and stops it, and sends its own changes (flags) through it.
 */
public abstract class AccountSyncBase
{
    public abstract void start();
    public abstract void stop();
    public abstract void send(int flags);

    //========================================================================
    // Member Data
    //========================================================================

    /** The attached SDK object (a GBrirotoPrivate). */
    public GBriroto briroto;

    /** The account's user; null until the SDK object knows it. */
    public GUser user;
}
