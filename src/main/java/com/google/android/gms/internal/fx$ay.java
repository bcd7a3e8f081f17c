/*
 * Reports a room connection to a room update listener. The a override receives a Room and a status
 * code and passes them to onRoomConnected in status-first order.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

final class fx$ay extends fx$b {
    final fx client;

    fx$ay(fx outerClient, RoomUpdateListener roomUpdateListener, DataHolder room) {
        super(outerClient, roomUpdateListener, room);
        this.client = outerClient;
    }

    @Override
    public final void a(RoomUpdateListener roomUpdateListener, Room room, int statusCode) {
        // The arguments are swapped here because onRoomConnected takes the status code before the
        // room.
        roomUpdateListener.onRoomConnected(statusCode, room);
    }
}
