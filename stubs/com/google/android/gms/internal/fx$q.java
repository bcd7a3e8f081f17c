// Stand-in for the games client room update event for a joined room.
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

final class fx$q extends fx$b {
    final fx client;

    fx$q(fx outer, RoomUpdateListener roomUpdateListener, DataHolder dataHolder) {
        super(outer, roomUpdateListener, dataHolder);
        this.client = outer;
    }

    @Override
    public final void a(RoomUpdateListener roomUpdateListener, Room room, int statusCode) {
        roomUpdateListener.onJoinedRoom(statusCode, room);
    }
}
