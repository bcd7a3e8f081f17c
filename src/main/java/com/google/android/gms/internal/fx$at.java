/*
 * Receives a requests update result as a DataHolder and wraps it, with the stored callback, in an
 * fx$au that is passed to the client's a method.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.request.Requests$UpdateRequestsResult;

final class fx$at extends fw {
    final fx client;
    private final a$c<Requests$UpdateRequestsResult> callback;

    public fx$at(fx outerClient, a$c callback) {
        this.client = outerClient;
        // The callback is passed through er.b with a holder message, and the returned value is
        // stored.
        this.callback = er.b(callback, "Holder must not be null");
    }

    @Override
    public final void D(DataHolder dataHolder) {
        this.client.a(new fx$au(this.client, this.callback, dataHolder));
    }
}
