// Stand-in for the Play services games client: queues the events its callbacks build and delivers them in order.
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.Room;

import java.util.ArrayDeque;

class fx extends eh<gb> {
    private final ArrayDeque<eh<gb>.b<?>> queue = new ArrayDeque<>();
    private boolean delivering;

    // An event queued while another is delivered goes out after it.
    synchronized void a(eh<gb>.b<?> event) {
        queue.add(event);
        if (delivering) {
            return;
        }
        delivering = true;
        try {
            for (eh<gb>.b<?> next; (next = queue.poll()) != null; ) {
                next.deliver();
            }
        } finally {
            delivering = false;
        }
    }

    // The room of the holder's first row, or null for an empty holder.
    Room G(DataHolder roomHolder) {
        if (roomHolder.getCount() == 0) {
            return null;
        }
        String roomId = (String) roomHolder.getRow(0).get("room_id");
        return () -> roomId;
    }
}
