/*
 * Writes each diagnostic event as one info-level line of the SDK log, in the form
 * category.name=value followed by the ticket id.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GTicket;
import com.briroto.android.hal.Helpers;

/**
 * Writes diagnostic events to the SDK's log.
 */
class DiagnosticsManager implements GDiagnosticsManager
{
    @Override
    public void logEvent(GTicket ticket, String category, String name, String value)
    {
        Debug.log(2, "[Diagnostics] " + category + "." + name + "=" + value + " ticket " +
                  Helpers.safeStr((ticket == null) ? null : ticket.getId()));
    }
}
