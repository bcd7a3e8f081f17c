package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.request.Requests$UpdateRequestsResult;

final class fx$at extends fw {
    final fx GJ;
    private final a$c<Requests$UpdateRequestsResult> Hk;

    public fx$at(fx outerClient, a$c callback) {
        this.GJ = outerClient;
        this.Hk = er.b(callback, "Holder must not be null");
    }

    /**
     * Each incoming holder is wrapped in a new fx$au, together with the callback stored here.
     */
    @Override
    public final void D(DataHolder dataHolder) {
        this.GJ.a(new fx$au(this.GJ, this.Hk, dataHolder));
    }
}
