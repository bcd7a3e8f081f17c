package com.briroto.android.lib;

/**
 * Posts the device's pending locations. No part of this SDK records locations, so none are ever
 * pending.
 */
class ServerPost implements GServerPost
{
    @Override
    public boolean haveLocationsToPost()
    {
        return false;
    }

    @Override
    public void doPost()
    {
    }
}
