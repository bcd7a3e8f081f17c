package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$CancelMatchResult;

/**
 * Callback for match cancellation replies, which carry a status code and the match id.
 */
final class fx$bg extends fw {

    final fx client;
    private final a$c<TurnBasedMultiplayer$CancelMatchResult> callback;

    public fx$bg(fx outer, a$c resultHolder) {
        super();
        this.client = outer;
        this.callback = er.b(resultHolder, "Holder must not be null");
    }

    /**
     * Wraps the raw code in a Status without checking it; the match id passes through unchanged.
     */
    @Override
    public final void f(int statusCode, String matchId) {
        this.client.a(new fx$bh(this.client, this.callback, new Status(statusCode), matchId));
    }
}
