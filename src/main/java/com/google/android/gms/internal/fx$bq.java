/*
 * Load-matches callback. a wraps the status code in a Status and passes it with the Bundle, inside
 * a new fx$br, to client.a.
 */
package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$LoadMatchesResult;

final class fx$bq extends fw {

    final fx client;
    private final a$c<TurnBasedMultiplayer$LoadMatchesResult> callback;

    public fx$bq(fx outer, a$c resultHolder) {
        super();
        this.client = outer;
        this.callback = er.b(resultHolder, "Holder must not be null");
    }

    @Override
    public final void a(int statusCode, Bundle bundle) {
        // Sets this class's loader so that values stored in the Bundle can be unparcelled when
        // LoadMatchesResponse reads it. A null Bundle throws here.
        bundle.setClassLoader(getClass().getClassLoader());
        this.client.a(new fx$br(this.client, this.callback, new Status(statusCode), bundle));
    }
}
