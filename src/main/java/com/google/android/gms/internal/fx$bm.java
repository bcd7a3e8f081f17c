/*
 * Callback for loading a turn-based match. n wraps the received DataHolder and the result holder
 * stored at construction in an fx$bn, then passes that object to client.a.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$LoadMatchResult;

final class fx$bm extends fw {

    final fx client;
    private final a$c<TurnBasedMultiplayer$LoadMatchResult> callback;

    public fx$bm(fx outer, a$c resultHolder) {
        super();
        this.client = outer;
        this.callback = er.b(resultHolder, "Holder must not be null");
    }

    @Override
    public final void n(DataHolder dataHolder) {
        this.client.a(new fx$bn(this.client, this.callback, dataHolder));
    }
}
