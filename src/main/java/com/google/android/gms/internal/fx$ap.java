package com.google.android.gms.internal;

import com.google.android.gms.games.request.GameRequest;
import com.google.android.gms.games.request.OnRequestReceivedListener;

final class fx$ap extends eh<gb>.b<OnRequestReceivedListener> {
    final fx GJ;
    private final GameRequest Hg;

    fx$ap(fx outerClient, OnRequestReceivedListener requestListener, GameRequest request) {
        outerClient.super(requestListener);
        this.GJ = outerClient;
        this.Hg = request;
    }

    /**
     * Any listener that is not an OnRequestReceivedListener throws ClassCastException. There is no
     * null check before the call.
     */
    @Override
    protected final void a(OnRequestReceivedListener listener) {
        b((OnRequestReceivedListener) listener);
    }

    protected final void b(OnRequestReceivedListener requestListener) {
        requestListener.onRequestReceived(this.Hg);
    }

    @Override
    protected final void cP() {
    }
}
