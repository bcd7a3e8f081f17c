/*
 * Turns a room-status DataHolder into a Room through its fx$c base class and reports it as
 * connecting: the override passes the Room it receives to the listener's onRoomConnecting.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

final class fx$az extends fx$c {

    final fx client;

    fx$az(fx outer, RoomStatusUpdateListener roomStatusUpdateListener, DataHolder dataHolder) {
        super(outer, roomStatusUpdateListener, dataHolder);
        this.client = outer;
    }

    @Override
    public final void a(RoomStatusUpdateListener roomStatusUpdateListener, Room room) {
        roomStatusUpdateListener.onRoomConnecting(room);
    }
}
