/*
 * Carries the outcome of one reliable real-time message send to a ReliableMessageSentCallback: a
 * status code, a token id and a recipient id. fx$an builds it when the send result arrives, and a
 * forwards the three values.
 */
package com.google.android.gms.internal;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer$ReliableMessageSentCallback;

final class fx$am extends eh<gb>.b<RealTimeMultiplayer$ReliableMessageSentCallback> {
    final fx client;
    private final int tokenId;
    private final String recipientId;
    private final int statusCode;

    /**
     * Stores the values in the same order that onRealTimeMessageSent takes them: status, token id,
     * recipient.
     */
    fx$am(fx outerClient, RealTimeMultiplayer$ReliableMessageSentCallback callback, int statusCode, int tokenId, String recipientId) {
        outerClient.super(callback);
        this.client = outerClient;
        this.statusCode = statusCode;
        this.tokenId = tokenId;
        this.recipientId = recipientId;
    }

    @Override
    public final void a(RealTimeMultiplayer$ReliableMessageSentCallback callback) {
        // With a null callback the result is dropped without a call.
        if (callback != null) {
            callback.onRealTimeMessageSent(this.statusCode, this.tokenId, this.recipientId);
        }
    }

    @Override
    protected final void cP() {
    }
}
