// Stand-in for the Play services listener of a room's lifecycle.
package com.google.android.gms.games.multiplayer.realtime;

public interface RoomUpdateListener {
    void onRoomCreated(int statusCode, Room room);

    void onJoinedRoom(int statusCode, Room room);

    void onRoomConnected(int statusCode, Room room);

    void onLeftRoom(int statusCode, String roomId);
}
