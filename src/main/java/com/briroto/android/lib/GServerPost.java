package com.briroto.android.lib;

/**
 * Posts pending locations to the server.
 */
public interface GServerPost
{
    boolean haveLocationsToPost();
    void doPost();
}
