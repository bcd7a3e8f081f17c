/*
 * Receives a players load result as a DataHolder and wraps it, with the stored callback, in an
 * fx$al that is passed to the client's a method.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Players$LoadPlayersResult;

final class fx$ak extends fw {
    final fx client;
    private final a$c<Players$LoadPlayersResult> callback;

    fx$ak(fx outerClient, a$c<Players$LoadPlayersResult> callback) {
        this.client = outerClient;
        // The callback is passed through er.b with a holder message, and the returned value is
        // stored.
        this.callback = er.b(callback, "Holder must not be null");
    }

    @Override
    public final void e(DataHolder dataHolder) {
        this.client.a(new fx$al(this.client, this.callback, dataHolder));
    }
}
