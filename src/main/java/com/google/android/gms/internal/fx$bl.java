/*
 * Leave-match result. fx$bf takes the first match from the DataHolder, or null if there is none,
 * and h hands this object to the result holder by calling b on it.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$LeaveMatchResult;

final class fx$bl extends fx$bf<a$c<TurnBasedMultiplayer$LeaveMatchResult>> implements TurnBasedMultiplayer$LeaveMatchResult {

    final fx client;

    fx$bl(fx outer, a$c resultHolder, DataHolder dataHolder) {
        super(outer, resultHolder, dataHolder);
        this.client = outer;
    }

    @Override
    protected final void h(a$c<TurnBasedMultiplayer$LeaveMatchResult> resultHolder) {
        resultHolder.b(this);
    }
}
