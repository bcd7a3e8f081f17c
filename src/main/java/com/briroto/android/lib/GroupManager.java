/*
 * Keeps the names of watched public groups in insertion order, adding each non-empty name once;
 * nothing here removes a name.
 */
package com.briroto.android.lib;

import com.briroto.android.hal.GVector;
import com.briroto.android.hal.Helpers;

/**
 * The names of the public groups the user watches.
 */
class GroupManager implements GGroupManager
{
    @Override
    public void viewGroup(String name)
    {
        if (!Helpers.isEmpty(name) && !_groups.contains(name))
        {
            _groups.addElement(name);
            Debug.log(1, "[GroupManager.viewGroup] Watching " + name);
        }
    }

    private final GVector<String> _groups = new GVector<String>();
}
