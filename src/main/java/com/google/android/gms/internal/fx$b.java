/*
 * Abstract base for room-update callbacks. Its DataHolder override converts the holder to a Room
 * through client.G and reads the holder's status code. It then calls the three-argument abstract
 * a, which subclasses such as fx$ba implement to notify the RoomUpdateListener.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

abstract class fx$b extends eh<gb>.d<RoomUpdateListener> {

    final fx client;

    fx$b(fx outer, RoomUpdateListener roomUpdateListener, DataHolder dataHolder) {
        outer.super(roomUpdateListener, dataHolder);
        this.client = outer;
    }

    @Override
    protected void a(RoomUpdateListener roomUpdateListener, DataHolder dataHolder) {
        a(roomUpdateListener, this.client.G(dataHolder), dataHolder.getStatusCode());
    }

    protected abstract void a(RoomUpdateListener roomUpdateListener, Room room, int statusCode);
}
