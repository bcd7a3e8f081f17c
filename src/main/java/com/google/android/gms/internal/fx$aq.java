package com.google.android.gms.internal;

import com.google.android.gms.games.request.OnRequestReceivedListener;

final class fx$aq extends eh<gb>.b<OnRequestReceivedListener> {
    final fx GJ;
    private final String Hh;

    fx$aq(fx outerClient, OnRequestReceivedListener requestListener, String requestId) {
        outerClient.super(requestListener);
        this.GJ = outerClient;
        this.Hh = requestId;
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
        requestListener.onRequestRemoved(this.Hh);
    }

    @Override
    protected final void cP() {
    }
}
