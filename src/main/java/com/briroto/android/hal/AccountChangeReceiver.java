/*
 * Forwards every received broadcast to the owning AccountSync, which filters out its own package,
 * other accounts and zero flags.
 */
package com.briroto.android.hal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AccountChangeReceiver extends BroadcastReceiver
{
    AccountChangeReceiver(AccountSync owner)
    {
        // Save owner
        _owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        _owner.handleAccountChange(intent);
    }

    //========================================================================
    // Member Data
    //========================================================================

    final AccountSync _owner;
}
