/*
 * A sink for diagnostic events keyed by category and name, each optionally tied to a ticket.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GTicket;

/**
 * Records diagnostic events.
 */
public interface GDiagnosticsManager
{
    void logEvent(GTicket ticket, String category, String name, String value);
}
