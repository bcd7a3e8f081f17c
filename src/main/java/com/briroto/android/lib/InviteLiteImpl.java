package com.briroto.android.lib;

import com.briroto.android.api.GInvite;
import com.briroto.android.lite.GInviteLite;

/**
 * The lite wrapper of one invite.
 */
class InviteLiteImpl implements GInviteLite
{
    public InviteLiteImpl(GInvite invite)
    {
        _invite = invite;
    }

    private GInvite _invite;
}
