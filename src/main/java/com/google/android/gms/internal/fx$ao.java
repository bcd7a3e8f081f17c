/*
 * Listens for game request events and turns each into an event for the stored listener. A received
 * request arrives as a DataHolder whose first row is frozen and wrapped in fx$ap. A removal
 * arrives as a request id and is wrapped in fx$aq. Both kinds of event are passed to the client's
 * a method.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.request.GameRequest;
import com.google.android.gms.games.request.GameRequestBuffer;
import com.google.android.gms.games.request.OnRequestReceivedListener;

final class fx$ao extends fw {
    final fx client;
    private final OnRequestReceivedListener listener;

    fx$ao(fx outerClient, OnRequestReceivedListener requestListener) {
        this.client = outerClient;
        this.listener = requestListener;
    }

    @Override
    public final void m(DataHolder dataHolder) {
        GameRequest request = null;
        GameRequestBuffer buffer = new GameRequestBuffer(dataHolder);
        try {
            // An empty holder leaves the request null, and then no event is created. When several
            // rows arrive, only the first is delivered.
            if (buffer.getCount() > 0) {
                request = buffer.get(0).freeze();
            }
        } finally {
            // The buffer is closed whether or not reading throws, and only after the first request
            // has been frozen.
            buffer.close();
        }
        if (request != null) {
            this.client.a(new fx$ap(this.client, this.listener, request));
        }
    }

    @Override
    public final void onRequestRemoved(String requestId) {
        // Removals have no emptiness check; the id is forwarded as given.
        this.client.a(new fx$aq(this.client, this.listener, requestId));
    }
}
