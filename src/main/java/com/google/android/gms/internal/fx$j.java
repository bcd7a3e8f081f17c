/*
 * Callback for loading game metadata. g wraps the received DataHolder and the stored result holder
 * in a new fx$k and passes it to client.a.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GamesMetadata$LoadGamesResult;

final class fx$j extends fw {

    final fx client;
    private final a$c<GamesMetadata$LoadGamesResult> callback;

    fx$j(fx outer, a$c resultHolder) {
        super();
        this.client = outer;
        this.callback = er.b(resultHolder, "Holder must not be null");
    }

    @Override
    public final void g(DataHolder dataHolder) {
        this.client.a(new fx$k(this.client, this.callback, dataHolder));
    }
}
