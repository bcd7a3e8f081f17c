/*
 * Supplies account creation by posting one import task, built from the listener and the data given
 * at construction, to the core handler. setAccountListener must be called before create, because
 * create posts nothing without a listener. cancel does nothing here.
 */
package com.briroto.android.lib;

import com.briroto.android.core.GHandler;
import com.briroto.android.core.GPrimitive;

class AccountImportProvider implements GAccountProvider
{
    public AccountImportProvider(GHandler core, GPrimitive data)
    {
        _core   = core;
        _data   = data;
    }

    ///////////////////////////////////////////////////////////////////////////
    // GAccountProvider interface
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void setAccountListener(GAccountImportListener listener)
    {
        _listener = listener;
    }

    @Override
    public boolean create(String type)
    {
        // With no listener there is nobody to hand the import result to, so create returns false
        // and posts nothing. The type argument is not read.
        if (_listener == null)
            return false;

        // The runnable takes the listener and data as they are at this call, so a later
        // setAccountListener does not change an import that was already posted.
        _core.post(new AccountImportRunnable(_listener, _data));
        return true;
    }

    @Override
    public void cancel()
    {
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Member Variables
    ///////////////////////////////////////////////////////////////////////////

    private GHandler _core;
    private GPrimitive _data;
    private GAccountImportListener _listener;
}
