package com.briroto.android.lib;

/**
 * Keeps the user's watched tickets.
 */
public interface GUserManagerPrivate
{
    void save();
}
