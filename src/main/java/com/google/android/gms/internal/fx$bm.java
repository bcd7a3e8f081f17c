package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$LoadMatchResult;

/**
 * Callback for loading a single turn-based match.
 */
final class fx$bm extends fw {

    final fx GJ;
    private final a$c<TurnBasedMultiplayer$LoadMatchResult> Hu;

    public fx$bm(fx outer, a$c resultHolder) {
        super();
        this.GJ = outer;
        this.Hu = er.b(resultHolder, "Holder must not be null");
    }

    /**
     * Hands the holder to the result, whose base constructor reads the first match and closes the
     * buffer.
     */
    @Override
    public final void n(DataHolder dataHolder) {
        this.GJ.a(new fx$bn(this.GJ, this.Hu, dataHolder));
    }
}
