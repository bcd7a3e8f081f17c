/*
 * Update-match result. fx$bf freezes the first match in the DataHolder, leaving getMatch null when
 * the holder is empty, and h delivers this object to the result holder by calling its b method.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$UpdateMatchResult;

final class fx$bp extends fx$bf<a$c<TurnBasedMultiplayer$UpdateMatchResult>> implements TurnBasedMultiplayer$UpdateMatchResult {

    final fx client;

    fx$bp(fx outer, a$c resultHolder, DataHolder dataHolder) {
        super(outer, resultHolder, dataHolder);
        this.client = outer;
    }

    @Override
    protected final void h(a$c<TurnBasedMultiplayer$UpdateMatchResult> resultHolder) {
        resultHolder.b(this);
    }
}
