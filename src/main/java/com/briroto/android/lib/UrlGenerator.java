package com.briroto.android.lib;

import com.briroto.android.api.GTicket;
import com.briroto.android.hal.Helpers;

/**
 * Share URIs of tickets.
 */
class UrlGenerator
{
    /**
     * briroto://tickets/CODE, with ?source=SOURCE when a source is given; null without a code.
     */
    public static String generateUri(GTicket ticket, String source)
    {
        String code = ticket.getCode();
        if (Helpers.isEmpty(code))
        {
            return null;
        }
        StringBuilder sb = new StringBuilder("briroto://tickets/");
        sb.append(Helpers.urlEncode(code));
        if (!Helpers.isEmpty(source))
        {
            sb.append("?source=");
            sb.append(Helpers.urlEncode(source));
        }
        return sb.toString();
    }
}
