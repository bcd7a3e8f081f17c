/*
 * Checks the rules a ticket keeps while it belongs to no SDK object: local edits, property data,
 * ETA and route, invite uniqueness, deletion by invite state, state moves driven by the expire
 * time, and clone and merge. Tickets come from BrirotoFactory or LibFactory, so every change is
 * applied in memory and each call's boolean result is checked directly.
 */
package com.briroto.android.lib;

import com.briroto.android.api.BrirotoFactory;
import com.briroto.android.api.GInvite;
import com.briroto.android.api.GTicket;
import com.briroto.android.core.GPrimitive;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The rules of a detached ticket, created through the public factory.
 */
public class TicketRulesTest
{
    private static GTicketPrivate ticket()
    {
        return (GTicketPrivate)BrirotoFactory.createTicket(600000, "Hi", new Place(1, 2, "Home"));
    }

    private static GInvite invite(int type, String address)
    {
        return BrirotoFactory.createInvite(type, null, address);
    }

    @Test
    public void detachedTicketChangesLocally()
    {
        GTicketPrivate t = ticket();
        assertEquals(600000, t.getDuration());
        // modify with -1 leaves the 600000 duration alone, as the extend that follows lands on
        // exactly 600000 + 60000 = 660000.
        assertTrue(t.modify(-1, "New", null));
        assertEquals("New", t.getMessage());
        assertTrue(t.extend(60000));
        assertEquals(660000, t.getDuration());
        // clear(true, true) removes both the message and the destination.
        assertTrue(t.clear(true, true));
        assertNull(t.getMessage());
        assertNull(t.getDestination());

        GPrimitive value = Primitive.valueOf("v");
        assertTrue(t.appendData(5, "k", value));
        assertSame(value, t.getProperty(5, "k"));
        // Appending a NULL primitive under an existing key removes that key, and a negative group
        // index is refused.
        assertTrue(t.appendData(5, "k", new Primitive(Primitive.NULL)));
        assertNull(t.getProperty(5, "k"));
        assertFalse(t.appendData(-1, "k", value));

        t.updateEta(300000);
        assertEquals(300000, t.getEta());
        TrackImpl route = new TrackImpl();
        t.updateRoute(route);
        assertSame(route, t.getRoute());

        assertTrue(t.expire());
        assertEquals(0, t.getDuration());
        // After expire the duration reads 0 and a later modify is refused.
        assertFalse(t.modify(-2, null, null));
    }

    @Test
    public void invitesAreUniqueByTypeAndAddress()
    {
        GTicketPrivate t = ticket();
        GInvite mail = invite(3, "ann@x.org");
        assertTrue(t.addInvite(mail));
        assertFalse(t.addInvite(mail));
        // Refused although its type differs from the earlier invite with the same address; an
        // empty address is refused too.
        assertFalse(t.addInvite(invite(2, "ann@x.org")));
        assertFalse(t.addInvite(invite(3, "")));
        // Type 4 without an address is accepted only once, while type 6 without an address is
        // accepted every time.
        assertTrue(t.addInvite(invite(4, null)));
        assertFalse(t.addInvite(invite(4, null)));
        assertTrue(t.addInvite(invite(6, null)));
        assertTrue(t.addInvite(invite(6, null)));
        assertSame(mail, t.findInviteByAddress("ann@x.org"));
        assertEquals(4, t.findInviteByType(4).getType());
        assertNull(t.findInviteByCode(""));
    }

    @Test
    public void deleteInviteFollowsInviteState()
    {
        GTicketPrivate t = ticket();
        GInvitePrivate kept = (GInvitePrivate)invite(2, "555");
        GInvitePrivate dropped = (GInvitePrivate)invite(3, "a@b.c");
        GInvitePrivate plain = (GInvitePrivate)invite(3, "d@e.f");
        kept.setState(5);
        dropped.setState(7);
        t.addInvite(kept);
        t.addInvite(dropped);
        t.addInvite(plain);

        // The result follows the invite's state: the one set to 5 stays, the ones set to 7 and
        // left unset are removed, leaving one invite; deleting an invite already gone returns
        // false.
        assertFalse(t.deleteInvite(kept));
        assertTrue(t.deleteInvite(dropped));
        assertTrue(t.deleteInvite(plain));
        assertEquals(1, t.getInvites().length());
        assertFalse(t.deleteInvite(plain));
    }

    @Test
    public void stateFollowsExpireTimeAndAllowedTransitions()
    {
        GTicketPrivate t = LibFactory.createTicket(false);
        t.setStartTime(1000);
        t.setExpireTime(5000, true);
        // With start 1000 and expire 5000, updateState at 5000 gives 16, which isActive reports as
        // active.
        assertTrue(t.updateState(5000));
        assertEquals(16, t.getState());
        assertTrue(t.isActive());

        t.setExpireTime(3000, false);
        // After the expire time drops to 3000, time 4000 gives 32 and time 6000 gives 64.
        assertTrue(t.updateState(4000));
        assertEquals(32, t.getState());
        // In state 32 the ticket refuses a move back to 16 and refuses modify; in 64 it also
        // refuses invites, may go on to 128 and then 256, but not back to 64.
        assertFalse(t.setState(16));
        assertFalse(t.modify(-1, "blocked", null));
        assertTrue(t.updateState(6000));
        assertEquals(64, t.getState());
        assertFalse(t.setState(16));
        assertFalse(t.addInvite(invite(3, "a@b.c")));
        assertTrue(t.setState(128));
        assertFalse(t.setState(64));
        assertTrue(t.setState(256));
    }

    @Test
    public void cloneIsEqualAndMergeTakesTheOtherCopy()
    {
        GTicketPrivate t = ticket();
        t.addInvite(invite(3, "ann@x.org"));
        // The clone starts equal, and changing the clone's message does not change t, so the two
        // hold separate data.
        GTicket copy = t.clone();
        assertTrue(t.isEqual(copy));
        copy.modify(-1, "Other", null);
        assertFalse(t.isEqual(copy));

        GTicketPrivate from = LibFactory.createTicket(false);
        from.setMine(false);
        from.setMessage("Server");
        from.addInviteCore(invite(2, "555"));
        from.setExpireTime(9000, true);
        int[] bits = new int[1];
        t.addListener((g, type, detail, arg) -> bits[0] |= detail);
        // merge takes ownership, message, expire time and invites from the other ticket, and the
        // listener ORs the detail of every event merge fires into one value.
        t.merge(from, LibTestSupport.briroto(), true, true);
        assertFalse(t.isMine());
        assertEquals("Server", t.getMessage());
        assertEquals(9000, t.getExpireTime());
        assertEquals("555", t.getInvites().at(0).getAddress());
        assertEquals(0x1000000 | 0x10 | 0x4000 | 0x20 | 0x40, bits[0]);
    }
}
