package com.google.android.gms.internal;

import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

final class fx$aa extends eh<gb>.b<RoomStatusUpdateListener> {
    final fx GJ;
    private final String GZ;

    fx$aa(fx outerClient, RoomStatusUpdateListener roomStatusListener, String participantId) {
        outerClient.super(roomStatusListener);
        this.GJ = outerClient;
        this.GZ = participantId;
    }

    /**
     * A null listener is skipped, so nothing is delivered. The participant id is passed on exactly
     * as stored.
     */
    @Override
    public final void a(RoomStatusUpdateListener roomStatusListener) {
        if (roomStatusListener != null) {
            roomStatusListener.onP2PConnected(this.GZ);
        }
    }

    @Override
    protected final void cP() {
    }
}
