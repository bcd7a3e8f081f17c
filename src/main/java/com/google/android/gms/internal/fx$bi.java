package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$InitiateMatchResult;

/**
 * Callback for starting a turn-based match.
 */
final class fx$bi extends fw {

    final fx GJ;
    private final a$c<TurnBasedMultiplayer$InitiateMatchResult> Hs;

    public fx$bi(fx outer, a$c resultHolder) {
        super();
        this.GJ = outer;
        this.Hs = er.b(resultHolder, "Holder must not be null");
    }

    /**
     * Hands the holder to the result, whose base constructor reads the first match and then closes
     * the buffer.
     */
    @Override
    public final void o(DataHolder dataHolder) {
        this.GJ.a(new fx$bj(this.GJ, this.Hs, dataHolder));
    }
}
