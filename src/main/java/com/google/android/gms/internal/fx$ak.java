package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Players$LoadPlayersResult;

final class fx$ak extends fw {
    final fx GJ;
    private final a$c<Players$LoadPlayersResult> vj;

    fx$ak(fx outerClient, a$c<Players$LoadPlayersResult> callback) {
        this.GJ = outerClient;
        this.vj = er.b(callback, "Holder must not be null");
    }

    /**
     * Each incoming holder is wrapped in a new fx$al, together with the callback stored here.
     */
    @Override
    public final void e(DataHolder dataHolder) {
        this.GJ.a(new fx$al(this.GJ, this.vj, dataHolder));
    }
}
