/*
 * Reports that a room has started auto-matching. fx$c handles the room holder and calls this a
 * with a Room, which is forwarded to onRoomAutoMatching.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

final class fx$aw extends fx$c {
    final fx client;

    fx$aw(fx outerClient, RoomStatusUpdateListener roomStatusListener, DataHolder room) {
        super(outerClient, roomStatusListener, room);
        this.client = outerClient;
    }

    @Override
    public final void a(RoomStatusUpdateListener roomStatusListener, Room room) {
        roomStatusListener.onRoomAutoMatching(room);
    }
}
