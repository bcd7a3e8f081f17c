package com.google.android.gms.internal;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer$ReliableMessageSentCallback;

final class fx$an extends fw {
    final RealTimeMultiplayer$ReliableMessageSentCallback He;
    final fx GJ;

    public fx$an(fx outerClient, RealTimeMultiplayer$ReliableMessageSentCallback callback) {
        this.GJ = outerClient;
        this.He = callback;
    }

    /**
     * The tag id becomes the message id of fx$am. The callback is not checked here, but fx$am
     * skips a null one.
     */
    @Override
    public final void b(int statusCode, int tagId, String recipientParticipantId) {
        this.GJ.a(new fx$am(this.GJ, this.He, statusCode, tagId, recipientParticipantId));
    }
}
