/*
 * Turns a DataHolder of leaderboard scores into a player score result. The constructor takes the
 * status code and at most the first score from the holder. When a is called, the object hands
 * itself to the callback as the result.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards$LoadPlayerScoreResult;

final class fx$aj extends eh<gb>.d<a$c<Leaderboards$LoadPlayerScoreResult>> implements Leaderboards$LoadPlayerScoreResult {
    final fx client;
    private final Status status;
    private final com.google.android.gms.games.leaderboard.d score;

    fx$aj(fx outerClient, a$c<Leaderboards$LoadPlayerScoreResult> callback, DataHolder dataHolder) {
        outerClient.super(callback, dataHolder);
        this.client = outerClient;
        // The status is built from the holder's status code before the buffer below is closed.
        this.status = new Status(dataHolder.getStatusCode());
        LeaderboardScoreBuffer buffer = new LeaderboardScoreBuffer(dataHolder);
        try {
            // An empty holder leaves the score null, so getScore returns null. With three rows,
            // only row 0 is kept.
            if (buffer.getCount() > 0) {
                this.score = (com.google.android.gms.games.leaderboard.d) buffer.get(0).freeze();
            } else {
                this.score = null;
            }
        } finally {
            // The finally block closes the buffer even when reading or freezing the first entry
            // throws. The freeze happens before the buffer is closed.
            buffer.close();
        }
    }

    @Override
    protected final void a(a$c<Leaderboards$LoadPlayerScoreResult> callback, DataHolder dataHolder) {
        // The callback receives this object itself, because it implements the result interface.
        callback.b(this);
    }

    @Override
    public final LeaderboardScore getScore() {
        return this.score;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
