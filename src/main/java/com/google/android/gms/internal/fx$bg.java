package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$CancelMatchResult;

/**
 * Callback for match cancellation replies, which carry a status code and the match id.
 */
final class fx$bg extends fw {

    final fx GJ;
    private final a$c<TurnBasedMultiplayer$CancelMatchResult> Hq;

    public fx$bg(fx outer, a$c resultHolder) {
        super();
        this.GJ = outer;
        this.Hq = er.b(resultHolder, "Holder must not be null");
    }

    /**
     * Wraps the raw code in a Status without checking it; str passes through unchanged as the
     * match id.
     */
    @Override
    public final void f(int i, String str) {
        Status status = new Status(i);
        this.GJ.a(new fx$bh(this.GJ, this.Hq, status, str));
    }
}
