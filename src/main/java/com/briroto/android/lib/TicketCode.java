package com.briroto.android.lib;

import com.briroto.android.hal.Helpers;

/**
 * Ticket and invite codes.
 */
class TicketCode
{
    /**
     * The bare code: surrounding space, a link's path before the last segment, and its query
     * are dropped. "https://host/t/AbC12?x=1" gives "AbC12".
     */
    public static String cleanupInviteCode(String code)
    {
        if (Helpers.isEmpty(code))
        {
            return code;
        }
        String s = code.trim();
        int query = s.indexOf('?');
        if (query >= 0)
        {
            s = s.substring(0, query);
        }
        while (s.endsWith("/"))
        {
            s = s.substring(0, s.length() - 1);
        }
        return s.substring(s.lastIndexOf('/') + 1);
    }
}
