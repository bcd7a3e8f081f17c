// Stand-in for the games client room update event for a room that was left.
package com.google.android.gms.internal;

import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

final class fx$v extends eh<gb>.b<RoomUpdateListener> {
    final fx client;
    private final int statusCode;
    private final String roomId;

    fx$v(fx outer, RoomUpdateListener roomUpdateListener, int statusCode, String roomId) {
        outer.super(roomUpdateListener);
        this.client = outer;
        this.statusCode = statusCode;
        this.roomId = roomId;
    }

    @Override
    protected final void a(RoomUpdateListener roomUpdateListener) {
        roomUpdateListener.onLeftRoom(this.statusCode, this.roomId);
    }

    @Override
    protected final void cP() {
    }
}
