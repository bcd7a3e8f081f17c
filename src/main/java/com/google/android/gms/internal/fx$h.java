/*
 * Room-status event for connecting. After fx$c has converted the DataHolder with client.G, the
 * override passes the resulting Room to the listener's onConnectedToRoom.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

final class fx$h extends fx$c {

    final fx client;

    fx$h(fx outer, RoomStatusUpdateListener roomStatusUpdateListener, DataHolder dataHolder) {
        super(outer, roomStatusUpdateListener, dataHolder);
        this.client = outer;
    }

    @Override
    public final void a(RoomStatusUpdateListener roomStatusUpdateListener, Room room) {
        roomStatusUpdateListener.onConnectedToRoom(room);
    }
}
