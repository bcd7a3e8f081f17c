/*
 * Receives a requests load result as a status code and a Bundle. It wraps both, with the stored
 * callback, in an fx$as that is passed to the client's a method.
 */
package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;
import com.google.android.gms.games.request.Requests$LoadRequestsResult;

final class fx$ar extends fw {
    final fx client;
    private final a$c<Requests$LoadRequestsResult> callback;

    public fx$ar(fx outerClient, a$c callback) {
        this.client = outerClient;
        this.callback = er.b(callback, "Holder must not be null");
    }

    @Override
    public final void b(int statusCode, Bundle bundle) {
        // The class loader is set before anything reads the bundle's parcelable values, so the
        // DataHolders stored inside can be unparceled.
        bundle.setClassLoader(getClass().getClassLoader());
        this.client.a(new fx$as(this.client, this.callback, new Status(statusCode), bundle));
    }
}
