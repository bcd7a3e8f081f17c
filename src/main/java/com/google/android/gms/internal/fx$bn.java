/*
 * Load-match result. fx$bf takes the match from the first row of the DataHolder, or null for an
 * empty holder, and h passes this object to the result holder's b method.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$LoadMatchResult;

final class fx$bn extends fx$bf<a$c<TurnBasedMultiplayer$LoadMatchResult>> implements TurnBasedMultiplayer$LoadMatchResult {

    final fx client;

    fx$bn(fx outer, a$c resultHolder, DataHolder dataHolder) {
        super(outer, resultHolder, dataHolder);
        this.client = outer;
    }

    @Override
    protected final void h(a$c<TurnBasedMultiplayer$LoadMatchResult> resultHolder) {
        resultHolder.b(this);
    }
}
