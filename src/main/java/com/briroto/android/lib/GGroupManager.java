package com.briroto.android.lib;

/**
 * The groups the user watches.
 */
public interface GGroupManager
{
    void viewGroup(String name);
}
