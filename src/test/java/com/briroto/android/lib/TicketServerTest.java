/*
 * Runs ticket requests of a started SDK object against the ApiServer held by SdkFixture under
 * Robolectric, then compares the local ticket, the history manager and the server's copy. Each
 * test builds a fresh fixture and closes it afterwards. send creates a ticket with invites,
 * attaches a listener that records event details in events, hands it to the history manager and
 * settles until the request sender is idle. Timers are driven by advance, which moves the main
 * looper's clock instead of waiting in real time.
 */
package com.briroto.android.lib;

import com.briroto.android.api.BrirotoFactory;
import com.briroto.android.api.GInvite;
import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/**
 * The SDK object's ticket requests against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketServerTest
{
    private SdkFixture sdk;
    /**
     * Detail values heard by the listener that send attaches, in arrival order; JUnit builds a new
     * test instance per test, so each test starts with it empty.
     */
    private final List<Integer> events = new ArrayList<Integer>();

    @Before
    public void setUp() throws Exception
    {
        sdk = new SdkFixture();
    }

    @After
    public void tearDown()
    {
        sdk.close();
    }

    private GTicketPrivate send(int duration, GInvite... invites) throws Exception
    {
        GTicketPrivate t = (GTicketPrivate)BrirotoFactory.createTicket(duration, "On my way", null);
        for (GInvite invite : invites)
        {
            // Each invite must be accepted before sending, so a duplicate passed in fails here
            // rather than on the server.
            assertTrue(t.addInvite(invite));
        }
        t.addListener((b, type, detail, arg) -> events.add(detail));
        assertTrue(sdk.briroto.getHistoryManager().sendTicket(t));
        sdk.settle();
        return t;
    }

    private GPrimitive onServer(GTicketPrivate t)
    {
        // The server's stored JSON for the ticket, which the delete test expects to be null once
        // the server has removed it.
        return sdk.server.ticket(t.getId());
    }

    @Test
    public void sendCreatesTicketThenPostsWhatItHad() throws Exception
    {
        GInvite invite = BrirotoFactory.createInvite(3, null, "ann@x.org");
        GTicketPrivate t = send(600000, invite);

        assertEquals(16, t.getState());
        assertEquals(600000, t.getDuration());
        // A duration changed while the create is pending, and a stop and start under way.
        GTicketPrivate pending = (GTicketPrivate)BrirotoFactory.createTicket(1200000, null, null);
        // The extend happens before the create has been answered; the expected duration is 1200000
        // + 600000 = 1800000, allowed 5000 ms of drift, and must match the server's end_time.
        assertTrue(sdk.briroto.getHistoryManager().sendTicket(pending));
        assertTrue(pending.extend(600000));
        sdk.briroto.stop();
        sdk.briroto.start();
        sdk.settle();
        assertEquals(16, pending.getState());
        assertEquals(1800000, pending.getDuration(), 5000);
        assertEquals(onServer(pending).getLong("end_time"), pending.getExpireTime());
        // The owner comes from the app id the server was built with, and its icon URL is the base
        // URL followed by icons/app1.png.
        assertTrue(t.getOwner().isEqual(new AppOwner("app1", "app1", sdk.briroto.getBaseUrl() + "icons/app1.png")));
        assertSame(t, sdk.briroto.getHistoryManager().findTicketByTicketId(t.getId()));
        GPrimitive server = onServer(t);
        assertEquals("On my way", server.get("properties").get("0").getString("message"));
        assertEquals(invite.getCode(), server.get("invites").get(0).get("invite").getString("id"));
    }

    @Test
    public void failedCreateFailsTicketAndDropsIt() throws Exception
    {
        // A zero duration is expected to fail the create: the ticket ends in 512, the listener
        // hears 0x100000 and the ticket is no longer tied to the SDK object.
        GTicketPrivate t = send(0);

        assertEquals(512, t.getState());
        assertTrue(events.contains(0x100000));
        assertNull(t.getBriroto());
    }

    @Test
    public void createRetriedUntilTimeoutThenCancelled() throws Exception
    {
        sdk.server.stop();
        GTicketPrivate t = (GTicketPrivate)BrirotoFactory.createTicket(600000, null, null);
        long start = sdk.briroto.getTime();
        sdk.briroto.getHistoryManager().sendTicket(t);
        // With the server stopped, each step sleeps briefly so failed requests can come back, then
        // advances the looper 5000 ms; at most 200 steps, that is 1000000 ms of looper time,
        // before the state checks.
        for (int ii = 0; (ii < 200) && (t.getState() != 1024); ++ii)
        {
            Thread.sleep(10);
            sdk.advance(5000);
        }

        assertEquals(1024, t.getState());
        // Cancelling comes only after at least 60000 ms of SDK time since the send.
        assertTrue(sdk.briroto.getTime() - start >= 60000);
        assertNull(t.getBriroto());
    }

    @Test
    public void deleteRemovesTicketOnServerAndFromHistory() throws Exception
    {
        GTicketPrivate t = send(600000);
        assertTrue(t.deleteTicket());
        // deleteTicket sets 128 at once; the server's answer, handled during settle, moves it to
        // 256.
        assertEquals(128, t.getState());
        sdk.settle();

        assertEquals(256, t.getState());
        assertNull(onServer(t));
        assertNull(sdk.briroto.getHistoryManager().findTicketByTicketId(t.getId()));
    }

    @Test
    public void expireEndsTicketOnServer() throws Exception
    {
        GTicketPrivate t = send(600000);
        assertTrue(t.expire());
        assertEquals(32, t.getState());
        sdk.settle();
        // The expire reply is settled first; one more second on the looper then brings the state
        // to 64.
        sdk.advance(1000);

        assertEquals(64, t.getState());
        assertEquals(onServer(t).getLong("end_time"), t.getExpireTime());
    }

    @Test
    public void expireOfTicketUnknownToServerExpiresItLocally() throws Exception
    {
        GTicketPrivate t = send(600000);
        // With an id the server does not know, the expire still ends at 64 locally.
        t.setId("gone");
        assertTrue(t.expire());
        sdk.settle();

        assertEquals(64, t.getState());
    }

    @Test
    public void invitesAreCreatedAndDeletedOnServer() throws Exception
    {
        GTicketPrivate t = send(600000);
        GInvite invite = BrirotoFactory.createInvite(3, null, "bob@x.org");
        assertTrue(t.addInvite(invite));
        sdk.settle();

        // Adding an invite to a posted ticket yields exactly these three details in this order,
        // and the server then lists one invite.
        assertEquals(List.of(0x1000010, 0x1000, 0x10000), events);
        assertEquals(1, onServer(t).get("invites").size());
        assertTrue(t.deleteInvite(invite));
        sdk.settle();
        assertEquals(0, onServer(t).get("invites").size());
        assertEquals(0, t.getInvites().length());
    }

    @Test
    public void ownershipGoesToProviderAndIsTakenBack() throws Exception
    {
        GTicketPrivate t = send(600000);
        GPrimitive data = LibTestSupport.json("{\"name\":\"Provider\",\"icon\":\"http://p/i\"}");
        ((BrirotoImpl)sdk.briroto)._sender.send(new TicketOwnershipRequest(sdk.briroto, t, "p1", data));
        sdk.settle();

        assertFalse(t.isMine());
        assertTrue(t.getOwner().isEqual(new AppOwner("p1", "Provider", "http://p/i")));
        assertTrue(t.own());
        sdk.settle();
        assertTrue(t.isMine());
        assertEquals("app1", onServer(t).get("properties").get("0").get("app").getString("id"));
    }

    @Test
    public void updatesOfPostedTicketReachServer() throws Exception
    {
        GTicketPrivate t = send(600000);
        long end = t.getExpireTime();
        assertTrue(t.extend(600000));
        assertTrue(t.appendData(7, "note", CoreFactory.createPrimitive("x")));
        // An empty message passed to modify leaves "On my way" on the server, while clear(true,
        // false) later removes it.
        assertTrue(t.modify(-1, "", null));
        // Stop and start come before settling, and the extend, data and modify made earlier still
        // reach the server.
        sdk.briroto.stop();
        sdk.briroto.start();
        sdk.settle();

        GPrimitive server = onServer(t);
        assertEquals(server.getLong("end_time"), t.getExpireTime());
        assertTrue(t.getExpireTime() >= end + 600000);
        assertEquals(16, t.getState());
        assertEquals("x", server.get("properties").get("7").getString("note"));
        assertEquals("On my way", server.get("properties").get("0").getString("message"));
        assertTrue(t.clear(true, false));
        sdk.settle();
        assertNull(onServer(t).get("properties").get("0").get("message"));
    }

    @Test
    public void expiryThenCompletionFollowTheHandlerClock() throws Exception
    {
        GTicketPrivate t = send(60000);
        // A 60000 duration has passed after 61000 ms of looper time; 120000 ms more marks it
        // completed and fires 0x4000000, while history still holds the ticket.
        sdk.advance(61000);
        assertEquals(64, t.getState());
        assertFalse(t.isCompleted());

        sdk.advance(120000);
        assertTrue(t.isCompletedRaw());
        assertTrue(events.contains(0x4000000));
        assertSame(t, sdk.briroto.getHistoryManager().findTicketByTicketId(t.getId()));
    }
}
