/*
 * Initiate-match result. fx$bf's constructor extracts the first match from the DataHolder, and
 * getMatch exposes it. h delivers this object to the result holder by calling b.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$InitiateMatchResult;

final class fx$bj extends fx$bf<a$c<TurnBasedMultiplayer$InitiateMatchResult>> implements TurnBasedMultiplayer$InitiateMatchResult {

    final fx client;

    fx$bj(fx outer, a$c resultHolder, DataHolder dataHolder) {
        super(outer, resultHolder, dataHolder);
        this.client = outer;
    }

    @Override
    protected final void h(a$c<TurnBasedMultiplayer$InitiateMatchResult> resultHolder) {
        resultHolder.b(this);
    }
}
