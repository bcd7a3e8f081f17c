package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GamesMetadata$LoadGamesResult;

/**
 * Callback for loading game metadata.
 */
final class fx$j extends fw {

    final fx GJ;
    private final a$c<GamesMetadata$LoadGamesResult> vj;

    fx$j(fx outer, a$c resultHolder) {
        super();
        this.GJ = outer;
        this.vj = er.b(resultHolder, "Holder must not be null");
    }

    /**
     * Hands the holder to the result without reading or closing it.
     */
    @Override
    public final void g(DataHolder dataHolder) {
        this.GJ.a(new fx$k(this.GJ, this.vj, dataHolder));
    }
}
