/*
 * A players load result. fx$av keeps the holder and a status made from its status code, and this
 * class wraps the same DataHolder in a PlayerBuffer that getPlayers returns.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerBuffer;
import com.google.android.gms.games.Players$LoadPlayersResult;

final class fx$al extends fx$av<a$c<Players$LoadPlayersResult>> implements Players$LoadPlayersResult {
    final fx client;
    private final PlayerBuffer players;

    fx$al(fx outerClient, a$c<Players$LoadPlayersResult> callback, DataHolder dataHolder) {
        super(outerClient, callback, dataHolder);
        this.client = outerClient;
        // The buffer wraps the same DataHolder object that fx$av stores and closes in release, so
        // the players should not be read after release.
        this.players = new PlayerBuffer(dataHolder);
    }

    @Override
    protected final void a(a$c<Players$LoadPlayersResult> callback, DataHolder dataHolder) {
        // The callback receives this object as the result.
        callback.b(this);
    }

    @Override
    public final PlayerBuffer getPlayers() {
        return this.players;
    }
}
