// Stand-in for the Play services callback confirming a reliable realtime message.
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMultiplayer$ReliableMessageSentCallback {
    void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId);
}
