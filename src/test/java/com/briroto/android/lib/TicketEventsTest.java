/*
 * Checks a ticket's listener list and its integer-keyed context map on tickets made by LibFactory,
 * with no server involved. The listener records every argument of eventsOccurred in order, so the
 * list shows exactly what reached it.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GEventListener;
import com.briroto.android.api.GTicket;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

/**
 * A ticket's listeners and context keys.
 */
public class TicketEventsTest
{
    @Test
    public void listenersGetEventsUntilRemoved()
    {
        GTicket t = LibFactory.createTicket(false);
        GBrirotoPrivate briroto = LibTestSupport.briroto();
        List<Object> seen = new ArrayList<Object>();
        GEventListener listener = (g, type, detail, arg) -> Collections.addAll(seen, g, type, detail, arg);
        assertTrue(t.addListener(listener));
        // Adding the same listener a second time returns false and leaves one entry.
        assertFalse(t.addListener(listener));
        assertEquals(1, t.getListeners().length());

        t.eventsOccurred(briroto, 4, 0x20, t);
        assertEquals(List.of(briroto, 4, 0x20, t), seen);
        assertTrue(t.removeListener(listener));
        t.eventsOccurred(briroto, 4, 0x40, t);
        // Still four entries, so the call made after removal reached the listener with nothing.
        assertEquals(4, seen.size());
    }

    @Test
    public void contextIsKeptAndDerivedWithoutOverwriting()
    {
        GTicket from = LibFactory.createTicket(false);
        from.associateContext(1, "a");
        from.associateContext(2, "b");
        GTicket t = LibFactory.createTicket(false);
        t.associateContext(2, "mine");
        // Key 2 already holds "mine" on t, so only key 1 is taken from the source, and clearing it
        // later on t leaves the source untouched.
        t.deriveContext(from);
        assertEquals("a", t.getContext(1));
        assertEquals("mine", t.getContext(2));
        assertEquals(2, Collections.list(t.getContextKeys()).size());
        t.clearContext(1);
        assertFalse(t.hasContext(1));
        assertTrue(from.hasContext(1));
    }
}
