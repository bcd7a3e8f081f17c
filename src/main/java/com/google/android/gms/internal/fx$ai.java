/*
 * Receives a player score load result as a DataHolder and wraps it, with the stored callback, in
 * an fx$aj that is passed to the client's a method.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.Leaderboards$LoadPlayerScoreResult;

final class fx$ai extends fw {
    final fx client;
    private final a$c<Leaderboards$LoadPlayerScoreResult> callback;

    fx$ai(fx outerClient, a$c<Leaderboards$LoadPlayerScoreResult> callback) {
        this.client = outerClient;
        // The callback is passed through er.b with a holder message, and the value er.b returns is
        // what gets stored.
        this.callback = er.b(callback, "Holder must not be null");
    }

    @Override
    public final void C(DataHolder dataHolder) {
        this.client.a(new fx$aj(this.client, this.callback, dataHolder));
    }
}
