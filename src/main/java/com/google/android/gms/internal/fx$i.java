/*
 * Room-status event for disconnecting. fx$c turns the DataHolder into a Room, and this override
 * passes it to onDisconnectedFromRoom on the listener given at construction.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

final class fx$i extends fx$c {

    final fx client;

    fx$i(fx outer, RoomStatusUpdateListener roomStatusUpdateListener, DataHolder dataHolder) {
        super(outer, roomStatusUpdateListener, dataHolder);
        this.client = outer;
    }

    @Override
    public final void a(RoomStatusUpdateListener roomStatusUpdateListener, Room room) {
        roomStatusUpdateListener.onDisconnectedFromRoom(room);
    }
}
