package com.google.android.gms.internal;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer$ReliableMessageSentCallback;

final class fx$am extends eh<gb>.b<RealTimeMultiplayer$ReliableMessageSentCallback> {
    final fx GJ;
    private final int Hd;
    private final String Hc;
    private final int yJ;

    /**
     * Stores the values in the same order that onRealTimeMessageSent takes them: status, message
     * id, recipient.
     */
    fx$am(fx outerClient, RealTimeMultiplayer$ReliableMessageSentCallback callback, int statusCode, int messageId, String recipientId) {
        outerClient.super(callback);
        this.GJ = outerClient;
        this.yJ = statusCode;
        this.Hd = messageId;
        this.Hc = recipientId;
    }

    @Override
    public final void a(RealTimeMultiplayer$ReliableMessageSentCallback callback) {
        // A null callback is skipped, so nothing is delivered.
        if (callback != null) {
            callback.onRealTimeMessageSent(this.yJ, this.Hd, this.Hc);
        }
    }

    @Override
    protected final void cP() {
    }
}
