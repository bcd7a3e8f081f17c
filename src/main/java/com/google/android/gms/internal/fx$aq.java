/*
 * Delivers the removal of one game request, identified by id, to an OnRequestReceivedListener. The
 * id is stored at construction, and a forwards through b to onRequestRemoved.
 */
package com.google.android.gms.internal;

import com.google.android.gms.games.request.OnRequestReceivedListener;

final class fx$aq extends eh<gb>.b<OnRequestReceivedListener> {
    final fx client;
    private final String requestId;

    fx$aq(fx outerClient, OnRequestReceivedListener requestListener, String requestId) {
        outerClient.super(requestListener);
        this.client = outerClient;
        this.requestId = requestId;
    }

    /**
     * There is no null check before the call.
     */
    @Override
    protected final void a(OnRequestReceivedListener listener) {
        b(listener);
    }

    protected final void b(OnRequestReceivedListener requestListener) {
        requestListener.onRequestRemoved(this.requestId);
    }

    @Override
    protected final void cP() {
    }
}
