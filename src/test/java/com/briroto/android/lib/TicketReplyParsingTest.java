/*
 * Feeds JSON reply text to a JsonParser whose handler stack starts with one reply handler, then
 * reads what that handler filled in. The ticket reply covers numbered property groups, an app
 * owner, a travel mode with settings, and invites whose ids come as a URL and as a bare code; the
 * expire reply covers the result envelope for success and for error.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GInvite;
import com.briroto.android.lib.json.JsonParser;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Ticket and expire replies parsed from JSON text through the handler stack.
 */
public class TicketReplyParsingTest
{
    /**
     * Besides the known fields the reply holds an unknown "after" key, a free-form group "7" and a
     * "skip" property whose value is null.
     */
    private static final String TICKET = "{\"id\":\"T1\",\"sibling\":false,\"start_time\":1000,\"end_time\":601000,"
        + "\"properties\":{\"0\":{\"message\":\"On my way\",\"destination\":{\"lat\":1.5,\"lng\":2.5,\"name\":\"Home\"},"
        + "\"app\":{\"id\":\"a1\",\"name\":\"App\",\"icon\":\"http://i\"},\"travel_mode\":{\"type\":\"walking\",\"settings\":{\"k\":[1,2]}},"
        + "\"completed\":true,\"skip\":null},\"7\":{\"note\":\"x\"}},"
        + "\"invites\":[{\"invite\":{\"id\":\"https://host/i/C1\",\"status\":\"2\",\"created\":500,\"last_view\":900,\"visible\":\"all\","
        + "\"contact\":{\"type\":\"3\",\"name\":\"Ann\",\"address\":\"ann@x.org\"}}},"
        + "{\"invite\":{\"id\":\"C2\",\"created\":1200,\"contact\":{\"type\":\"2\",\"address\":\"555\"}}}],"
        + "\"after\":1}";

    @Test
    public void ticketReplyFillsTicketPropertiesAndInvites()
    {
        JsonParser parser = new JsonParser();
        TicketResponseParser trp = new TicketResponseParser(parser);
        parser.pushHandler(trp, 0);
        assertTrue(parser.parse(TICKET));

        GTicketPrivate t = trp.ticket;
        assertEquals("T1", t.getId());
        assertTrue(t.isMine());
        // end_time 601000 minus start_time 1000 gives the 600000 duration.
        assertEquals(600000, t.getDuration());
        assertEquals("On my way", t.getMessage());
        assertTrue(t.getDestination().isEqual(new Place(1.5, 2.5, "Home")));
        assertTrue(t.getOwner().isEqual(new AppOwner("a1", "App", "http://i")));
        // The travel mode type "walking" is read as 2, and its settings object is kept as parsed
        // JSON for comparison.
        assertTrue(t.getTravelMode().isEqual(new TravelMode(2, LibTestSupport.json("{\"k\":[1,2]}"))));
        assertTrue(t.isCompletedRaw());
        assertEquals("x", t.getProperty(7, "note").getString());
        // The null value under "skip" leaves no property behind.
        assertNull(t.getProperty(0, "skip"));

        assertEquals(2, t.getInvites().length());
        GInvitePrivate first = (GInvitePrivate)t.getInvites().at(0);
        // The first invite's id is a URL, yet its code reads C1, its last path segment; status "2"
        // and contact type "3" arrive as strings and are read as ints.
        assertEquals("C1", first.getCode());
        assertEquals(3, first.getType());
        assertEquals("ann@x.org", first.getAddress());
        assertEquals(2, first.getState());
        assertEquals(900, first.getLastViewTime());
        GInvite second = t.getInvites().at(1);
        assertEquals(2, second.getType());
        // The parser's lastViewTime ends at 1200, which equals the second invite's created value;
        // that invite has no last_view key.
        assertEquals(1200, trp.lastViewTime);
    }

    @Test
    public void expireReplyReadsEnvelopeAndEndTime()
    {
        ExpireResponseHandler ok = parseExpire("{\"result\":\"ok\",\"end_time\":5000,\"time\":4000}");
        assertEquals("ok", ok._result);
        assertEquals(5000, ok.endTime);
        assertEquals(4000, ok._time);

        ExpireResponseHandler failed = parseExpire("{\"result\":\"error\",\"error\":\"ticket_id\",\"error_detail\":null}");
        assertEquals("ticket_id", failed._error);
        // A JSON null in error_detail is read as an empty string, and endTime stays 0 when the
        // reply has no end_time.
        assertEquals("", failed._errorDetail);
        assertEquals(0, failed.endTime);
    }

    private static ExpireResponseHandler parseExpire(String text)
    {
        JsonParser parser = new JsonParser();
        ExpireResponseHandler handler = new ExpireResponseHandler();
        // Unlike TicketResponseParser, which takes the parser in its constructor, this handler has
        // its stack set through the field before it is pushed.
        handler._handlerStack = parser;
        parser.pushHandler(handler, 0);
        assertTrue(parser.parse(text));
        return handler;
    }
}
