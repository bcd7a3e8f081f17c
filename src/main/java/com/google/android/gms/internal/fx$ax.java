package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

// Hands each room service callback on to the matching listener as a queued event.
final class fx$ax extends fw {
    /**
     * Room callbacks, status callbacks and message callbacks each go to their own listener.
     */
    final fx GJ;
    private final RealTimeMessageReceivedListener Ho;
    private final RoomStatusUpdateListener Hn;
    private final RoomUpdateListener Hm;

    /**
     * Only the room update listener is set. Status and message events built by this instance carry
     * a null listener.
     */
    public fx$ax(fx outerClient, RoomUpdateListener roomUpdateListener) {
        this.GJ = outerClient;
        this.Hm = er.b(roomUpdateListener, "Callbacks must not be null");
        this.Hn = null;
        this.Ho = null;
    }

    /**
     * The room update listener goes through er.b with a message. The status and message listeners
     * are stored as given and may be null.
     */
    public fx$ax(fx outerClient, RoomUpdateListener roomUpdateListener, RoomStatusUpdateListener roomStatusListener, RealTimeMessageReceivedListener messageListener) {
        this.GJ = outerClient;
        this.Hm = er.b(roomUpdateListener, "Callbacks must not be null");
        this.Hn = roomStatusListener;
        this.Ho = messageListener;
    }

    /**
     * Maps each callback to its event: a invited, b joined, c left, d declined, e connected, f
     * disconnected. Swapping the event classes here would send events to the wrong listener
     * method.
     */
    @Override
    public final void a(DataHolder dataHolder, String[] participantIds) {
        this.GJ.a(new fx$af(this.GJ, this.Hn, dataHolder, participantIds));
    }

    @Override
    public final void b(DataHolder dataHolder, String[] participantIds) {
        this.GJ.a(new fx$ag(this.GJ, this.Hn, dataHolder, participantIds));
    }

    @Override
    public final void c(DataHolder dataHolder, String[] participantIds) {
        this.GJ.a(new fx$ah(this.GJ, this.Hn, dataHolder, participantIds));
    }

    @Override
    public final void d(DataHolder dataHolder, String[] participantIds) {
        this.GJ.a(new fx$ad(this.GJ, this.Hn, dataHolder, participantIds));
    }

    @Override
    public final void e(DataHolder dataHolder, String[] participantIds) {
        this.GJ.a(new fx$ac(this.GJ, this.Hn, dataHolder, participantIds));
    }

    @Override
    public final void f(DataHolder dataHolder, String[] participantIds) {
        this.GJ.a(new fx$ae(this.GJ, this.Hn, dataHolder, participantIds));
    }

    @Override
    public final void onLeftRoom(int statusCode, String externalRoomId) {
        this.GJ.a(new fx$v(this.GJ, this.Hm, statusCode, externalRoomId));
    }

    /**
     * The P2P events check for a null listener when delivered, unlike the peer-list events above.
     */
    @Override
    public final void onP2PConnected(String participantId) {
        this.GJ.a(new fx$aa(this.GJ, this.Hn, participantId));
    }

    @Override
    public final void onP2PDisconnected(String participantId) {
        this.GJ.a(new fx$ab(this.GJ, this.Hn, participantId));
    }

    @Override
    public final void onRealTimeMessageReceived(RealTimeMessage message) {
        this.GJ.a(new fx$z(this.GJ, this.Ho, message));
    }

    @Override
    public final void s(DataHolder dataHolder) {
        this.GJ.a(new fx$ba(this.GJ, this.Hm, dataHolder));
    }

    @Override
    public final void t(DataHolder dataHolder) {
        this.GJ.a(new fx$q(this.GJ, this.Hm, dataHolder));
    }

    @Override
    public final void u(DataHolder dataHolder) {
        this.GJ.a(new fx$az(this.GJ, this.Hn, dataHolder));
    }

    @Override
    public final void v(DataHolder dataHolder) {
        this.GJ.a(new fx$aw(this.GJ, this.Hn, dataHolder));
    }

    @Override
    public final void w(DataHolder dataHolder) {
        this.GJ.a(new fx$ay(this.GJ, this.Hm, dataHolder));
    }

    @Override
    public final void x(DataHolder dataHolder) {
        this.GJ.a(new fx$h(this.GJ, this.Hn, dataHolder));
    }

    @Override
    public final void y(DataHolder dataHolder) {
        this.GJ.a(new fx$i(this.GJ, this.Hn, dataHolder));
    }
}
