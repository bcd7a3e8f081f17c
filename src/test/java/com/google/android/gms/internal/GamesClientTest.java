package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.Leaderboards$LoadPlayerScoreResult;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer$ReliableMessageSentCallback;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$CancelMatchResult;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$LoadMatchResult;
import com.google.android.gms.games.request.GameRequest;
import com.google.android.gms.games.request.OnRequestReceivedListener;
import com.google.android.gms.games.request.Requests$LoadRequestsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The games service's calls on the fw callbacks, and what reaches the listeners and result callbacks.
@RunWith(RobolectricTestRunner.class)
public class GamesClientTest {
    private final fx client = new fx();
    private final List<Object> calls = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();

    private static DataHolder holder(int status, String column, String... values) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String value : values) {
            Map<String, Object> row = new HashMap<>();
            row.put(column, value);
            rows.add(row);
        }
        return new DataHolder(status, rows);
    }

    // Records each call as its name and arguments, with rooms, invitations and requests given by id.
    private <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName());
            for (Object arg : args) {
                calls.add(arg instanceof Room ? ((Room) arg).getRoomId()
                        : arg instanceof Invitation ? ((Invitation) arg).getInvitationId()
                        : arg instanceof GameRequest ? ((GameRequest) arg).getRequestId() : arg);
            }
            return null;
        }));
    }

    @Test
    public void roomLifecycleAndPeersReachTheirListeners() {
        fw room = new fx$ax(client, listener(RoomUpdateListener.class), listener(RoomStatusUpdateListener.class), null);
        room.s(holder(0, "room_id", "r1"));
        room.t(holder(0, "room_id", "r1"));
        room.w(holder(7, "room_id", "r1"));
        room.b(holder(0, "room_id", "r1"), new String[] {"p1", "p2"});
        room.onLeftRoom(0, "r1");
        assertEquals(Arrays.asList("onRoomCreated", 0, "r1", "onJoinedRoom", 0, "r1", "onRoomConnected", 7, "r1",
                "onPeerJoined", "r1", Arrays.asList("p1", "p2"), "onLeftRoom", 0, "r1"), calls);
        // With no status listener the event is dropped and its holder closed.
        DataHolder dropped = holder(0, "room_id", "r2");
        new fx$ax(client, listener(RoomUpdateListener.class)).x(dropped);
        assertTrue(dropped.isClosed());
        assertEquals(15, calls.size());
    }

    @Test
    public void messageAndReliableSendConfirmationArrive() {
        RealTimeMessage message = new RealTimeMessage();
        new fx$ax(client, listener(RoomUpdateListener.class), null, listener(RealTimeMessageReceivedListener.class))
                .onRealTimeMessageReceived(message);
        new fx$an(client, listener(RealTimeMultiplayer$ReliableMessageSentCallback.class)).b(0, 5, "p2");
        assertEquals(Arrays.asList("onRealTimeMessageReceived", message, "onRealTimeMessageSent", 0, 5, "p2"), calls);
    }

    @Test
    public void invitationsAndRequestsAreReceivedAndRemoved() {
        fw invitations = new fx$l(client, listener(OnInvitationReceivedListener.class));
        DataHolder received = holder(0, "invitation_id", "i1", "i2");
        invitations.l(received);
        invitations.l(holder(0, "invitation_id"));
        invitations.onInvitationRemoved("i1");
        fw requests = new fx$ao(client, listener(OnRequestReceivedListener.class));
        requests.m(holder(0, "request_id", "q1"));
        requests.m(holder(0, "request_id"));
        requests.onRequestRemoved("q1");
        assertEquals(Arrays.asList("onInvitationReceived", "i1", "onInvitationRemoved", "i1",
                "onRequestReceived", "q1", "onRequestRemoved", "q1"), calls);
        assertTrue(received.isClosed());
    }

    @Test
    public void scoreAndRequestResultsReachTheCallback() {
        fw scores = new fx$ai(client, results::add);
        scores.C(holder(0, "display_score", "1,200", "900"));
        scores.C(holder(4, "display_score"));
        assertEquals("1,200", ((Leaderboards$LoadPlayerScoreResult) results.get(0)).getScore().getDisplayScore());
        Leaderboards$LoadPlayerScoreResult none = (Leaderboards$LoadPlayerScoreResult) results.get(1);
        assertNull(none.getScore());
        assertEquals(4, none.getStatus().getStatusCode());

        DataHolder inbound = holder(0, "request_id", "in1");
        DataHolder outbound = holder(0, "request_id", "out1", "out2");
        Bundle bundle = new Bundle();
        bundle.putParcelable(gs.aW(0), inbound);
        bundle.putParcelable(gs.aW(1), outbound);
        new fx$ar(client, results::add).b(3, bundle);
        Requests$LoadRequestsResult requests = (Requests$LoadRequestsResult) results.get(2);
        assertEquals("in1", requests.getRequests(0).get(0).getRequestId());
        assertEquals("out2", requests.getRequests(1).get(1).getRequestId());
        assertEquals(3, requests.getStatus().getStatusCode());
        requests.release();
        assertTrue(inbound.isClosed() && outbound.isClosed());
    }

    @Test
    public void turnBasedLoadAndCancelResultsReachTheCallback() {
        DataHolder matches = holder(2, "match_id", "m1", "m2");
        new fx$bm(client, results::add).n(matches);
        new fx$bm(client, results::add).n(holder(0, "match_id"));
        new fx$bg(client, results::add).f(6, "m1");
        TurnBasedMultiplayer$LoadMatchResult loaded = (TurnBasedMultiplayer$LoadMatchResult) results.get(0);
        assertEquals("m1", loaded.getMatch().getMatchId());
        assertEquals(2, loaded.getStatus().getStatusCode());
        assertTrue(matches.isClosed());
        assertNull(((TurnBasedMultiplayer$LoadMatchResult) results.get(1)).getMatch());
        TurnBasedMultiplayer$CancelMatchResult cancelled = (TurnBasedMultiplayer$CancelMatchResult) results.get(2);
        assertEquals(6, cancelled.getStatus().getStatusCode());
        assertEquals("m1", cancelled.getMatchId());
    }
}
