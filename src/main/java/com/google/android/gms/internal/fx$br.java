package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;
import com.google.android.gms.games.multiplayer.turnbased.LoadMatchesResponse;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$LoadMatchesResult;

/**
 * Result for loading matches; it owns the response built from the bundle until release is called.
 */
final class fx$br extends eh<gb>.b<a$c<TurnBasedMultiplayer$LoadMatchesResult>> implements TurnBasedMultiplayer$LoadMatchesResult {

    final fx GJ;
    private final LoadMatchesResponse Hx;
    private final Status vl;

    fx$br(fx outer, a$c resultHolder, Status status, Bundle bundle) {
        outer.super(resultHolder);
        this.GJ = outer;
        this.vl = status;
        this.Hx = new LoadMatchesResponse(bundle);
    }

    /**
     * Unchecked cast; an argument that is not a result holder throws ClassCastException.
     */
    @Override
    protected final void a(a$c<TurnBasedMultiplayer$LoadMatchesResult> o) {
        c((a$c) o);
    }

    protected final void c(a$c<TurnBasedMultiplayer$LoadMatchesResult> resultHolder) {
        resultHolder.b(this);
    }

    /**
     * Empty; freeing happens in release, which the caller must invoke.
     */
    @Override
    protected final void cP() {
    }

    @Override
    public final LoadMatchesResponse getMatches() {
        return this.Hx;
    }

    @Override
    public final Status getStatus() {
        return this.vl;
    }

    /**
     * Closes the response, so the value from getMatches must not be used after this call.
     */
    @Override
    public final void release() {
        this.Hx.close();
    }
}
