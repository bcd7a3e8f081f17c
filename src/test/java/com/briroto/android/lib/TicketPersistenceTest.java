/*
 * Round-trips a ticket through encode, JsonSerializer.toString, JsonSerializer.toPrimitive and
 * decode, then checks that the fields set before encoding read back, including the invite, ETA,
 * route, owner and travel mode. A second test checks that malformed JSON text parses to null.
 */
package com.briroto.android.lib;

import com.briroto.android.core.GPrimitive;
import com.briroto.android.lib.json.JsonSerializer;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * A ticket written by encode, carried as JSON text and read back by decode.
 */
public class TicketPersistenceTest
{
    @Test
    public void encodeDecodeRoundTrip()
    {
        GTicketPrivate t = LibFactory.createTicket(false);
        // The code is given as a padded URL, yet after the round trip both code and id read
        // "AB12", its last path segment without spaces.
        t.setCode(" https://host/t/AB12 ");
        t.setStartTime(1000);
        t.setExpireTime(61000, true);
        t.setMessage("Hi \"there\"");
        t.setDestination(new Place(1.25, -2.5, "Home"));
        GInvitePrivate invite = (GInvitePrivate)LibFactory.createInvite(3, "Ann", "ann@x.org");
        invite.setCode("I1");
        invite.setLastViewTime(700);
        // addInviteCore is used rather than addInvite, and the invite's last view time of 700 is
        // checked after decoding.
        t.addInviteCore(invite);
        t.setEta(900, 120000);
        t.setRoute(new TrackImpl());
        t.setOwner(new AppOwner("a1", "App", "http://i"));
        t.setTravelMode(new TravelMode(TravelMode.stringToType("transit"), null));
        t.setState(16);

        GPrimitive p = new Primitive(Primitive.OBJECT);
        t.encode(p, 0);
        GTicketPrivate back = LibFactory.createTicket(false);
        back.decode(JsonSerializer.toPrimitive(JsonSerializer.toString(p)));

        assertEquals("AB12", back.getCode());
        assertEquals("AB12", back.getId());
        assertEquals(1000, back.getStartTime());
        assertEquals(61000, back.getExpireTime());
        // Duration is expire time minus start time: 61000 - 1000 = 60000.
        assertEquals(60000, back.getDuration());
        assertEquals(16, back.getState());
        // isEqual compares the decoded copy with the original, beyond the single fields checked
        // one by one.
        assertTrue(back.isEqual(t));
        assertEquals(700, back.getInvites().at(0).getLastViewTime());
        assertEquals(120000, back.getEtaRaw());
        assertEquals(900, back.getEtaTs());
        assertNotNull(back.getRoute());
        assertTrue(back.getOwner().isEqual(t.getOwner()));
        assertTrue(back.getTravelMode().isEqual(t.getTravelMode()));
    }

    @Test
    public void textThatIsNotJsonGivesNull()
    {
        assertNull(JsonSerializer.toPrimitive("{\"a\":"));
        // Both an unfinished object and an array missing the comma between its elements give null.
        assertNull(JsonSerializer.toPrimitive("[1 2]"));
    }
}
