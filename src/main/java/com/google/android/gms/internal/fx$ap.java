/*
 * Delivers one received game request to an OnRequestReceivedListener. The request is stored at
 * construction, and a forwards through b to onRequestReceived.
 */
package com.google.android.gms.internal;

import com.google.android.gms.games.request.GameRequest;
import com.google.android.gms.games.request.OnRequestReceivedListener;

final class fx$ap extends eh<gb>.b<OnRequestReceivedListener> {
    final fx client;
    private final GameRequest request;

    fx$ap(fx outerClient, OnRequestReceivedListener requestListener, GameRequest request) {
        outerClient.super(requestListener);
        this.client = outerClient;
        this.request = request;
    }

    /**
     * There is no null check before the call.
     */
    @Override
    protected final void a(OnRequestReceivedListener listener) {
        b(listener);
    }

    protected final void b(OnRequestReceivedListener requestListener) {
        requestListener.onRequestReceived(this.request);
    }

    @Override
    protected final void cP() {
    }
}
