/*
 * Receives room events from the service and builds an event object for one of three listeners,
 * then passes it to the client's a method. The peer-list callbacks a through f build fx$a
 * subclasses for the status listener, and fx$a copies the participant id array. Room lifecycle
 * callbacks (onLeftRoom, s, t and w) go to the room update listener, and incoming messages go to
 * the message listener. The one-listener constructor leaves the status and message listeners null.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

// Hands each room service callback on to the matching listener as a queued event.
final class fx$ax extends fw {
    final fx client;
    private final RealTimeMessageReceivedListener messageListener;
    private final RoomStatusUpdateListener statusListener;
    private final RoomUpdateListener roomListener;

    public fx$ax(fx outerClient, RoomUpdateListener roomUpdateListener) {
        this.client = outerClient;
        // Only the room update listener is set here. Status and message events built from this
        // instance carry a null listener, which fx$aa and fx$ab skip.
        this.roomListener = er.b(roomUpdateListener, "Callbacks must not be null");
        this.statusListener = null;
        this.messageListener = null;
    }

    public fx$ax(fx outerClient, RoomUpdateListener roomUpdateListener, RoomStatusUpdateListener roomStatusListener, RealTimeMessageReceivedListener messageListener) {
        this.client = outerClient;
        // The room update listener is passed through er.b with a callbacks message, while the
        // other two listeners are stored as given.
        this.roomListener = er.b(roomUpdateListener, "Callbacks must not be null");
        this.statusListener = roomStatusListener;
        this.messageListener = messageListener;
    }

    @Override
    public final void a(DataHolder dataHolder, String[] participantIds) {
        // Peers invited: fx$af delivers the ids to onPeerInvitedToRoom.
        this.client.a(new fx$af(this.client, this.statusListener, dataHolder, participantIds));
    }

    @Override
    public final void b(DataHolder dataHolder, String[] participantIds) {
        // Peers joined: fx$ag delivers the ids to onPeerJoined.
        this.client.a(new fx$ag(this.client, this.statusListener, dataHolder, participantIds));
    }

    @Override
    public final void c(DataHolder dataHolder, String[] participantIds) {
        // Peers left: fx$ah delivers the ids to onPeerLeft.
        this.client.a(new fx$ah(this.client, this.statusListener, dataHolder, participantIds));
    }

    @Override
    public final void d(DataHolder dataHolder, String[] participantIds) {
        // Peers declined: fx$ad delivers the ids to onPeerDeclined.
        this.client.a(new fx$ad(this.client, this.statusListener, dataHolder, participantIds));
    }

    @Override
    public final void e(DataHolder dataHolder, String[] participantIds) {
        // Peers connected: fx$ac delivers the ids to onPeersConnected.
        this.client.a(new fx$ac(this.client, this.statusListener, dataHolder, participantIds));
    }

    @Override
    public final void f(DataHolder dataHolder, String[] participantIds) {
        // Peers disconnected: fx$ae delivers the ids to onPeersDisconnected.
        this.client.a(new fx$ae(this.client, this.statusListener, dataHolder, participantIds));
    }

    @Override
    public final void onLeftRoom(int statusCode, String externalRoomId) {
        // Leaving a room goes to the room update listener, with the status code and room id,
        // through fx$v.
        this.client.a(new fx$v(this.client, this.roomListener, statusCode, externalRoomId));
    }

    @Override
    public final void onP2PConnected(String participantId) {
        this.client.a(new fx$aa(this.client, this.statusListener, participantId));
    }

    @Override
    public final void onP2PDisconnected(String participantId) {
        this.client.a(new fx$ab(this.client, this.statusListener, participantId));
    }

    @Override
    public final void onRealTimeMessageReceived(RealTimeMessage message) {
        // Messages go to the message listener through fx$z. That listener is null when the
        // one-listener constructor was used.
        this.client.a(new fx$z(this.client, this.messageListener, message));
    }

    @Override
    public final void s(DataHolder dataHolder) {
        // s and t both hand the room holder to the room update listener, through fx$ba and fx$q
        // respectively.
        this.client.a(new fx$ba(this.client, this.roomListener, dataHolder));
    }

    @Override
    public final void t(DataHolder dataHolder) {
        this.client.a(new fx$q(this.client, this.roomListener, dataHolder));
    }

    @Override
    public final void u(DataHolder dataHolder) {
        // u and v both go to the status listener; v uses fx$aw, which calls onRoomAutoMatching.
        this.client.a(new fx$az(this.client, this.statusListener, dataHolder));
    }

    @Override
    public final void v(DataHolder dataHolder) {
        this.client.a(new fx$aw(this.client, this.statusListener, dataHolder));
    }

    @Override
    public final void w(DataHolder dataHolder) {
        // fx$ay calls onRoomConnected on the room update listener, passing the status code first
        // and then the room.
        this.client.a(new fx$ay(this.client, this.roomListener, dataHolder));
    }

    @Override
    public final void x(DataHolder dataHolder) {
        // x and y hand the room holder to the status listener, through fx$h and fx$i respectively.
        this.client.a(new fx$h(this.client, this.statusListener, dataHolder));
    }

    @Override
    public final void y(DataHolder dataHolder) {
        this.client.a(new fx$i(this.client, this.statusListener, dataHolder));
    }
}
