// Stand-in for the Play services realtime room.
package com.google.android.gms.games.multiplayer.realtime;

public interface Room {
    String getRoomId();
}
