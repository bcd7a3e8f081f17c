package com.briroto.android.hal;

import android.content.Context;

//  Helper used to perform some deferred probing/checking of context.  We
//  don't want to do this until we absolutely need to so do it lazily.
class ConnectivityProbe
{
    /**
     * The first call with an app context installs the real checker, so later calls skip this
     * probe. Without a context it reports connected and retries next time.
     */
    @Override
    public boolean equals(Object object)
    {
        boolean result = false;

        Context context = ContextHolder.getAppContext();
        if (context != null)
        {
            if (ContextHolder.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE"))
            {
                ConnectivityChecker.checker = new NetworkStateChecker(context);
            }
            else
            {
                ConnectivityChecker.checker = new NoopConnectivityCheck();
            }

            result = ConnectivityChecker.checker.equals(object);
        }
        else
        {
            result = true;
        }

        return result;
    }
}
