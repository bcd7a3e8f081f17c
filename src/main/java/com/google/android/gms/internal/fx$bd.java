/*
 * Callback for a score submission. When d receives the DataHolder, it wraps the holder together
 * with the stored result holder in an fx$be and passes that to client.a.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.Leaderboards$SubmitScoreResult;

final class fx$bd extends fw {

    final fx client;
    private final a$c<Leaderboards$SubmitScoreResult> callback;

    public fx$bd(fx outer, a$c resultHolder) {
        super();
        this.client = outer;
        this.callback = er.b(resultHolder, "Holder must not be null");
    }

    @Override
    public final void d(DataHolder dataHolder) {
        this.client.a(new fx$be(this.client, this.callback, dataHolder));
    }
}
