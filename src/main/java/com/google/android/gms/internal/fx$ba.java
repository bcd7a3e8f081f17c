/*
 * Reports a created room. After fx$b has turned the DataHolder into a Room and a status code, the
 * override calls onRoomCreated with the status code first and the room second.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

final class fx$ba extends fx$b {

    final fx client;

    public fx$ba(fx outer, RoomUpdateListener roomUpdateListener, DataHolder dataHolder) {
        super(outer, roomUpdateListener, dataHolder);
        this.client = outer;
    }

    @Override
    public final void a(RoomUpdateListener roomUpdateListener, Room room, int statusCode) {
        roomUpdateListener.onRoomCreated(statusCode, room);
    }
}
