/*
 * Reports that a list of peers left a room. fx$a copies the peer id array into a list in its
 * constructor, and its two-argument a passes that list here together with the Room for onPeerLeft.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

import java.util.ArrayList;

final class fx$ah extends fx$a {
    final fx client;

    fx$ah(fx outerClient, RoomStatusUpdateListener roomStatusListener, DataHolder room, String[] peersArray) {
        super(outerClient, roomStatusListener, room, peersArray);
        this.client = outerClient;
    }

    @Override
    protected final void a(RoomStatusUpdateListener roomStatusListener, Room room, ArrayList<String> peerIds) {
        roomStatusListener.onPeerLeft(room, peerIds);
    }
}
