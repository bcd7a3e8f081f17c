/*
 * Cancel-match result that carries a Status and the id of the match. Its a method calls c, which
 * delivers this object itself to the holder by calling b. getStatus and getMatchId return the
 * stored values, and cP is an empty override.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$CancelMatchResult;

final class fx$bh extends eh<gb>.b<a$c<TurnBasedMultiplayer$CancelMatchResult>> implements TurnBasedMultiplayer$CancelMatchResult {

    final fx client;
    private final String matchId;
    private final Status status;

    fx$bh(fx outer, a$c resultHolder, Status status, String matchId) {
        outer.super(resultHolder);
        this.client = outer;
        this.status = status;
        this.matchId = matchId;
    }

    @Override
    public final void a(a$c<TurnBasedMultiplayer$CancelMatchResult> resultHolder) {
        c(resultHolder);
    }

    public final void c(a$c<TurnBasedMultiplayer$CancelMatchResult> resultHolder) {
        resultHolder.b(this);
    }

    @Override
    protected final void cP() {
    }

    @Override
    public final String getMatchId() {
        // Returned exactly as passed to the constructor, with no check for null or empty values.
        return this.matchId;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
