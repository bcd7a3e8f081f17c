package com.briroto.android.lib;

import com.briroto.android.core.GPrimitive;

/**
 * Delivers an account's data to the import listener (posted on the SDK handler).
 */
class AccountImportRunnable implements Runnable
{
    AccountImportRunnable(GAccountImportListener listener, GPrimitive data)
    {
        _listener = listener;
        _data = data;
    }

    @Override
    public void run()
    {
        _listener.accountImported(_data);
    }

    private final GAccountImportListener _listener;
    private final GPrimitive _data;
}
