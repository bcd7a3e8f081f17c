/*
 * Load-matches result that wraps the Bundle in a LoadMatchesResponse and keeps the Status it is
 * given. Its a method calls c, which delivers this object to the holder by calling b, and cP is
 * empty.
 */
package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;
import com.google.android.gms.games.multiplayer.turnbased.LoadMatchesResponse;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$LoadMatchesResult;

final class fx$br extends eh<gb>.b<a$c<TurnBasedMultiplayer$LoadMatchesResult>> implements TurnBasedMultiplayer$LoadMatchesResult {

    final fx client;
    private final LoadMatchesResponse matches;
    private final Status status;

    fx$br(fx outer, a$c resultHolder, Status status, Bundle bundle) {
        outer.super(resultHolder);
        this.client = outer;
        this.status = status;
        // The response is built during construction, so the Bundle is read once here and not on
        // each getMatches call.
        this.matches = new LoadMatchesResponse(bundle);
    }

    @Override
    protected final void a(a$c<TurnBasedMultiplayer$LoadMatchesResult> resultHolder) {
        c(resultHolder);
    }

    protected final void c(a$c<TurnBasedMultiplayer$LoadMatchesResult> resultHolder) {
        resultHolder.b(this);
    }

    @Override
    protected final void cP() {
    }

    @Override
    public final LoadMatchesResponse getMatches() {
        return this.matches;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void release() {
        // getMatches returns this same object, so release closes the response that callers hold.
        this.matches.close();
    }
}
