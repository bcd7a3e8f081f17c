/*
 * Load-games result. The constructor builds a GameBuffer over the DataHolder without closing the
 * holder, and getGames returns that same buffer. The a override ignores its holder argument and
 * delivers this object to the result holder by calling b.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GameBuffer;
import com.google.android.gms.games.GamesMetadata$LoadGamesResult;

final class fx$k extends fx$av<a$c<GamesMetadata$LoadGamesResult>> implements GamesMetadata$LoadGamesResult {

    final fx client;
    private final GameBuffer games;

    fx$k(fx outer, a$c resultHolder, DataHolder dataHolder) {
        super(outer, resultHolder, dataHolder);
        this.client = outer;
        this.games = new GameBuffer(dataHolder);
    }

    @Override
    protected final void a(a$c<GamesMetadata$LoadGamesResult> resultHolder, DataHolder dataHolder) {
        resultHolder.b(this);
    }

    @Override
    public final GameBuffer getGames() {
        return this.games;
    }
}
