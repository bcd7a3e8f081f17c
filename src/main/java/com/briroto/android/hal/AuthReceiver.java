package com.briroto.android.hal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The manifest receiver for com.briroto.android.hal.auth.REQUEST, the responder side of account
 * sharing (see ContextHolder.verifyFullConfiguration).
 */
public class AuthReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
    }
}
