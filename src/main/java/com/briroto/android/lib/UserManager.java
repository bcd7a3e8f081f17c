package com.briroto.android.lib;

/**
 * Keeps the user's watched tickets. No part of this SDK attaches a watched ticket, so there is
 * nothing to save.
 */
class UserManager implements GUserManagerPrivate
{
    @Override
    public void save()
    {
        Debug.log(1, "[UserManager.save] No watched tickets");
    }
}
