package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$CancelMatchResult;

/**
 * Cancellation result delivered as itself; it holds only a status and a match id.
 */
final class fx$bh extends eh<gb>.b<a$c<TurnBasedMultiplayer$CancelMatchResult>> implements TurnBasedMultiplayer$CancelMatchResult {

    final fx GJ;
    private final String Hr;
    private final Status vl;

    fx$bh(fx outer, a$c resultHolder, Status status, String str) {
        outer.super(resultHolder);
        this.GJ = outer;
        this.vl = status;
        this.Hr = str;
    }

    /**
     * Unchecked cast; an argument that is not a result holder throws ClassCastException.
     */
    @Override
    public final void a(a$c<TurnBasedMultiplayer$CancelMatchResult> o) {
        c((a$c) o);
    }

    public final void c(a$c<TurnBasedMultiplayer$CancelMatchResult> resultHolder) {
        resultHolder.b(this);
    }

    /**
     * Nothing to free, since no data buffer is kept.
     */
    @Override
    protected final void cP() {
    }

    /**
     * Returns the id exactly as the callback supplied it, including null.
     */
    @Override
    public final String getMatchId() {
        return this.Hr;
    }

    @Override
    public final Status getStatus() {
        return this.vl;
    }
}
