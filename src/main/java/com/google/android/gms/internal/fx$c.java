/*
 * Abstract base for room-status events. Its DataHolder override turns the holder into a Room with
 * client.G and calls the abstract two-argument a. Subclasses such as fx$az, fx$h and fx$i
 * implement a to call one RoomStatusUpdateListener method.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

abstract class fx$c extends eh<gb>.d<RoomStatusUpdateListener> {

    final fx client;

    fx$c(fx outer, RoomStatusUpdateListener roomStatusUpdateListener, DataHolder dataHolder) {
        outer.super(roomStatusUpdateListener, dataHolder);
        this.client = outer;
    }

    @Override
    protected void a(RoomStatusUpdateListener roomStatusUpdateListener, DataHolder dataHolder) {
        a(roomStatusUpdateListener, this.client.G(dataHolder));
    }

    protected abstract void a(RoomStatusUpdateListener roomStatusUpdateListener, Room room);
}
