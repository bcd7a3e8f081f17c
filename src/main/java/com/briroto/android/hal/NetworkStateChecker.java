/*
 * Answers connectivity through equals: the argument is ignored, and the result is true only while
 * an active network reports connected or connecting, and false when there is no active network.
 */
package com.briroto.android.hal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkStateChecker
{
    public NetworkStateChecker(Context context)
    {
        _connectivity_manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public boolean equals(Object object)
    {
        NetworkInfo info = _connectivity_manager.getActiveNetworkInfo();

        return ((info != null) && (info.isConnectedOrConnecting()));
    }

    //
    //  Members
    //

    private static ConnectivityManager _connectivity_manager = null;
}
