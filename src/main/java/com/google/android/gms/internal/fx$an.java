package com.google.android.gms.internal;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer$ReliableMessageSentCallback;

final class fx$an extends fw {
    final RealTimeMultiplayer$ReliableMessageSentCallback callback;
    final fx client;

    public fx$an(fx outerClient, RealTimeMultiplayer$ReliableMessageSentCallback callback) {
        this.client = outerClient;
        this.callback = callback;
    }

    /**
     * The token id is passed on unchanged to fx$am. The callback is not checked here, but fx$am
     * skips a null one.
     */
    @Override
    public final void b(int statusCode, int tokenId, String recipientParticipantId) {
        this.client.a(new fx$am(this.client, this.callback, statusCode, tokenId, recipientParticipantId));
    }
}
