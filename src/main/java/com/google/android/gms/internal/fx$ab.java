/*
 * Delivers one peer-to-peer disconnection event to a room status listener. The participant id is
 * stored at construction and later passed to onP2PDisconnected when a is called with the listener.
 */
package com.google.android.gms.internal;

import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

final class fx$ab extends eh<gb>.b<RoomStatusUpdateListener> {
    final fx client;
    private final String participantId;

    fx$ab(fx outerClient, RoomStatusUpdateListener roomStatusListener, String participantId) {
        outerClient.super(roomStatusListener);
        this.client = outerClient;
        this.participantId = participantId;
    }

    @Override
    public final void a(RoomStatusUpdateListener roomStatusListener) {
        // A null listener gets no call, so the event is dropped; this covers a client built
        // without a status listener.
        if (roomStatusListener != null) {
            roomStatusListener.onP2PDisconnected(this.participantId);
        }
    }

    @Override
    protected final void cP() {
    }
}
