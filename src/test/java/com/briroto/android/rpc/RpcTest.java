/*
 * Connects a provider component started on the SDK object with a consumer started without one,
 * through a LocalGateway subclass that records each text message before passing it on. Listeners
 * on both sides add "p" or "c" plus type and detail to heard and keep each event's argument in
 * args under the same key, so a test calls an RpcMethods function on one side and reads the result
 * from the other side's args. Most results are read right after the call; settle is used where the
 * SDK object must talk to the server.
 */
package com.briroto.android.rpc;

import android.os.Looper;

import com.briroto.android.api.BrirotoFactory;
import com.briroto.android.api.GImage;
import com.briroto.android.api.GInvite;
import com.briroto.android.api.GTicket;
import com.briroto.android.api.GUserTicket;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.GVector;
import com.briroto.android.hal.TableProvider;
import com.briroto.android.lib.GCalendarEvent;
import com.briroto.android.lib.GTicketPrivate;
import com.briroto.android.lib.LibFactory;
import com.briroto.android.lib.MemoryCache;
import com.briroto.android.lib.SdkFixture;
import com.briroto.android.lib.json.JsonSerializer;
import com.briroto.android.link.LocalGateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * A provider over a started SDK object and a consumer, joined by a gateway that carries the
 * JSON text between them.
 */
@RunWith(RobolectricTestRunner.class)
public class RpcTest
{
    private SdkFixture sdk;
    private final GRpcComponent provider = RpcFactory.createProvider();
    private final GRpcComponent consumer = RpcFactory.createConsumer();
    /**
     * Every message text handed to the gateway's sendData, in order; a test compares its size to
     * see whether a call sent anything.
     */
    private final List<String> sent = new ArrayList<String>();
    /** "p" or "c", type/detail of each event heard, and the last argument of each. */
    private final List<String> heard = new ArrayList<String>();
    /**
     * Last argument per event key; a later event with the same key replaces the earlier one.
     */
    private final Map<String, Object> args = new HashMap<String, Object>();
    private GMessageGateway gateway;
    private GConnection toConsumer;
    private GConnection toProvider;

    @Before
    public void setUp() throws Exception
    {
        sdk = new SdkFixture();
        listen("p", provider);
        listen("c", consumer);
        provider.start(sdk.briroto);
        consumer.start(null);
        // Building the gateway connects the two sides, so by the end of setUp both have heard 1/1
        // and each holds a connection to the other under the ids consumer and provider.
        gateway = new LocalGateway(provider, consumer)
        {
            @Override
            public void sendData(GConnection dest, String data)
            {
                sent.add(data);
                super.sendData(dest, data);
            }
        };
        toConsumer = provider.getConnection("consumer");
        toProvider = consumer.getConnection("provider");
    }

    @After
    public void tearDown()
    {
        sdk.close();
    }

    private void listen(String side, GRpcComponent component)
    {
        component.addListener((b, type, detail, arg) ->
        {
            heard.add(side + type + "/" + detail);
            args.put(side + type + "/" + detail, arg);
        });
    }

    private GTicketPrivate post(String message) throws Exception
    {
        GTicketPrivate t = (GTicketPrivate)BrirotoFactory.createTicket(600000, message, null);
        assertTrue(sdk.briroto.getHistoryManager().sendTicket(t));
        sdk.settle();
        return t;
    }

    /** The consumer's copy of a provider ticket: a code, and its id. */
    private static GTicketPrivate copyOf(GTicketPrivate t)
    {
        // The copy carries only a code and the provider ticket's id, which the expire test shows
        // is enough to reach the provider's ticket.
        GTicketPrivate copy = LibFactory.createTicket(false);
        copy.setCode("ABC-123");
        copy.setId(t.getId());
        return copy;
    }

    @Test
    public void connectThenDisconnect()
    {
        assertEquals(List.of("p1/1", "c1/1"), heard);
        assertEquals("provider", toProvider.getId());

        // Stopping the consumer disconnects both sides and removes both connections;
        // peerUnavailable afterwards is still reported, as c1/4.
        consumer.stop();
        assertEquals(List.of("p1/1", "c1/1", "p1/2", "c1/2"), heard);
        assertNull(provider.getConnection("consumer"));
        assertNull(consumer.getConnection("provider"));
        consumer.peerUnavailable();
        assertEquals("c1/4", heard.get(4));
    }

    @Test
    public void modifyExtendsThenChangesMessage() throws Exception
    {
        GTicketPrivate t = post("On my way");
        long end = t.getExpireTime();
        // Recent tickets reach the consumer as c2/1024 events, one per ticket; args keeps the
        // last, here the only posted ticket.
        RpcMethods.getRecentTickets(consumer, true, false);
        GTicketPrivate copy = (GTicketPrivate)args.get("c2/1024");
        // The invite is added only to the consumer's copy; modifyTicket with 600000 carries it and
        // the extension to the provider's ticket.
        copy.addInvite(BrirotoFactory.createInvite(3, null, "ann@x.org"));
        RpcMethods.modifyTicket(consumer, copy, 600000);
        sdk.settle();

        long extended = t.getExpireTime();
        assertTrue(extended >= end + 600000);
        assertEquals("ann@x.org", t.getInvites().at(0).getAddress());
        // A message-only update leaves the expiry; a duration the consumer set moves it.
        assertTrue(copy.modify(-1, "Late", null));
        RpcMethods.modifyTicket(consumer, copy, 0);
        sdk.settle();
        assertEquals("Late", t.getMessage());
        assertEquals("Late", sdk.server.ticket(t.getId()).get("properties").get("0").getString("message"));
        assertEquals(1, t.getInvites().length());
        assertEquals(extended, t.getExpireTime());
        // Setting 45 * 60000 = 2700000 ms on the copy and passing 0 again moves the expiry to
        // about now plus 2700000, within 5000 ms.
        copy.modify(45 * 60000, null, null);
        long now = sdk.briroto.getTime();
        RpcMethods.modifyTicket(consumer, copy, 0);
        sdk.settle();
        assertEquals(now + 45 * 60000, t.getExpireTime(), 5000);
    }

    @Test
    public void recentTicketsWithinTwoDays() throws Exception
    {
        GTicketPrivate old = post("Old");
        GTicketPrivate recent = post("Recent");
        // Moving Old's expiry three days back puts it outside the two-day window, so exactly one
        // c2/1024 event arrives, for Recent.
        old.setExpireTime(sdk.briroto.getTime() - 3 * RpcConstants.MS_PER_DAY, true);
        RpcMethods.getRecentTickets(consumer, true, false);

        assertEquals(1, heard.stream().filter("c2/1024"::equals).count());
        GTicketPrivate copy = (GTicketPrivate)args.get("c2/1024");
        assertEquals(recent.getId(), copy.getId());
        assertEquals("Recent", copy.getMessage());
        assertEquals(recent.getExpireTime(), copy.getExpireTime());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void calendarEventsFromProvider() throws Exception
    {
        // Registers tables under the calendar authority holding one event, one attendee and one
        // account, so the provider's query has rows to read.
        TableProvider.register("com.android.calendar")
                     .table("instances", "event_id, title, begin, eventTimezone, eventLocation, allDay, organizer, visible INTEGER",
                            new Object[] { 1, "Standup", 7200000L, "UTC", "Room 1", 0, "boss@x.org", 1 })
                     .table("attendees", "event_id INTEGER, attendeeName, attendeeEmail", new Object[] { 1, "Ann", "ann@x.org" })
                     .table("calendars", "account_name", new Object[] { "me@x.org" });
        RpcMethods.getCalendarEvents(consumer);
        // The calendar reply is not ready at once, so the loop sleeps and idles the main looper,
        // up to 500 times, until c2/1 appears.
        for (int ii = 0; (ii < 500) && !args.containsKey("c2/1"); ++ii)
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        GVector<GCalendarEvent> events = (GVector<GCalendarEvent>)args.get("c2/1");
        assertEquals(1, events.size());
        GCalendarEvent e = events.get(0);
        assertEquals("Standup", e.getSummary());
        assertEquals("Room 1", e.getLocation());
        assertEquals("boss@x.org", e.getOrganizer().getAddress());
        assertEquals("ann@x.org", e.getAttendees().get(0).getAddress());
    }

    @Test
    public void expireAndSendThroughProvider() throws Exception
    {
        GTicketPrivate t = post("On my way");
        RpcMethods.expireTicket(consumer, copyOf(t));
        // Expire through the provider takes effect before any settling, giving 32; the ticket sent
        // through the provider is then created on the server during settle.
        assertEquals(32, t.getState());
        RpcMethods.sendTicket(consumer, BrirotoFactory.createTicket(300000, "Hi", null));
        sdk.settle();

        GArray<GTicket> tickets = sdk.briroto.getHistoryManager().getTickets();
        // Picks whichever of the two history tickets is not t, so the check holds in either order.
        GTicketPrivate sentOn = (GTicketPrivate)tickets.at(tickets.at(0) == t ? 1 : 0);
        assertEquals(16, sentOn.getState());
        assertEquals("Hi", sdk.server.ticket(sentOn.getId()).get("properties").get("0").getString("message"));
    }

    @Test
    public void invitesResponsesAndNotifications()
    {
        GTicketPrivate t = LibFactory.createTicket(false);
        t.setCode("ABC-123");
        t.setRequestCode("R-1");
        // The notify methods take a supplier of the ticket; the consumer hears the invite as
        // c2/4096 and its answer reaches the provider as p3/2 with code and response.
        RpcMethods.notifyOnTicketInvite(provider, toConsumer, sdk.briroto, () -> t);
        GUserTicket invite = (GUserTicket)args.get("c2/4096");
        assertEquals(t.getCode(), invite.getTicket().getCode());
        RpcMethods.responseToTicketInvite(consumer, invite, true);
        GPrimitive response = (GPrimitive)args.get("p3/2");
        assertEquals(t.getCode(), response.getString("code"));
        assertTrue(response.getBool("response"));

        RpcMethods.notifyOnRequestInvite(provider, toConsumer, sdk.briroto, () -> t);
        RpcMethods.responseToRequestInvite(consumer, (GUserTicket)args.get("c2/8192"), false);
        // For a request invite the code sent back is the ticket's request code R-1, not its ticket
        // code.
        assertEquals("R-1", ((GPrimitive)args.get("p3/1")).getString("code"));

        RpcMethods.getPendingNotifications(consumer);
        // The pending-notifications request reaches the provider as p3/4, with the asking
        // connection as argument.
        assertSame(toConsumer, args.get("p3/4"));
        RpcMethods.dismissNotification(provider, sdk.briroto, 7, "tag");
        assertEquals(7, ((GPrimitive)args.get("c2/16384")).getLong("id"));
        // A null provider is passed here; the test only checks that the call returns.
        RpcMethods.dismissNotification(null, sdk.briroto, 7, "tag");
    }

    @Test
    public void socialTokensAskedThenSent()
    {
        RpcMethods.getSocialTokens(consumer);
        // The token request reaches the provider as p3/256 with the asking connection, which then
        // receives the packed tokens; the consumer gets them as a JSON array.
        GConnection asker = (GConnection)args.get("p3/256");
        RpcMethods.sendSocialTokens(provider, asker, RpcMessages.packParameters("t1", "t2"));

        assertEquals("[\"t1\",\"t2\"]", JsonSerializer.toString((GPrimitive)args.get("c2/8")));
    }

    @Test
    public void inviteAvatarThenCacheHit()
    {
        GInvite invite = BrirotoFactory.createInvite(3, null, "ann@x.org");
        byte[] png = { (byte)0x89, 'P', 'N', 'G' };
        ((MemoryCache)sdk.briroto.getImageCache()).insert(InviteAvatarCache.cacheKey(invite), png);
        RpcMethods.getInviteAvatar(consumer, invite);

        assertTrue(heard.contains("p3/16"));
        assertEquals("ann@x.org", ((GInvite)args.get("c2/16")).getAddress());
        GImage avatar = (GImage)consumer.getObjectCache(null).extract(InviteAvatarCache.cacheKey(invite));
        assertArrayEquals(png, (byte[])avatar.getDrawable());
        int messages = sent.size();
        // The second request is served from the consumer's object cache: the event carries the
        // same invite object and no message is sent.
        RpcMethods.getInviteAvatar(consumer, invite);
        assertSame(invite, args.get("c2/16"));
        assertEquals(messages, sent.size());
    }

    @Test
    public void unknownMethodIsRefused()
    {
        RpcMethods.getFavorites(consumer);
        // Neither call sends anything, and call or handle with an unknown method or with text that
        // is not JSON returns false.
        RpcMethods.setBatteryForce(consumer);
        assertTrue(sent.isEmpty());
        assertFalse(toProvider.getProtocol().call(gateway, toProvider, "get_users", null));
        assertFalse(toConsumer.getProtocol().handle(gateway, toConsumer, "{\"method\":\"get_call_log\"}", null));
        assertFalse(toConsumer.getProtocol().handle(gateway, toConsumer, "not json", null));
    }
}
