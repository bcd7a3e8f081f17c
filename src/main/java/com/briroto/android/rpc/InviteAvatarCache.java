package com.briroto.android.rpc;

import com.briroto.android.api.GInvite;
import com.briroto.android.hal.Helpers;

/**
 * Avatars are kept by the person an invite addresses, so that any invite to the same address finds
 * the same avatar.
 */
public class InviteAvatarCache
{
    public static String cacheKey(GInvite invite)
    {
        return Helpers.staticString("invite_avatar/") + invite.getType() + "/" + invite.getAddress();
    }
}
