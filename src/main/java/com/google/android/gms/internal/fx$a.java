package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

import java.util.ArrayList;

/**
 * Base for peer events that carry a list of participant ids. The ids are copied into this object's
 * own list, in order and with duplicates kept, so later changes to the array are not seen here.
 */
abstract class fx$a extends fx$c {
    final fx client;
    private final ArrayList<String> peerIds = new ArrayList<>();

    fx$a(fx outerClient, RoomStatusUpdateListener roomStatusListener, DataHolder room, String[] peersArray) {
        super(outerClient, roomStatusListener, room);
        this.client = outerClient;
        // A null array throws NullPointerException at the loop's first peersArray.length. An empty
        // array gives an empty list.
        for (int i = 0; i < peersArray.length; i++) {
            this.peerIds.add(peersArray[i]);
        }
    }

    // Passes the room on together with the participant ids given at construction.
    @Override
    protected void a(RoomStatusUpdateListener listener, Room room) {
        a(listener, room, this.peerIds);
    }

    protected abstract void a(RoomStatusUpdateListener roomStatusListener, Room room, ArrayList<String> peerIds);
}
