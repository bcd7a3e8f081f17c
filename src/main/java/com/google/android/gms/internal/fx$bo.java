/*
 * Callback for updating a turn-based match. p wraps the received DataHolder and the stored result
 * holder in an fx$bp, which reads the first match, then passes it to client.a.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$UpdateMatchResult;

final class fx$bo extends fw {

    final fx client;
    private final a$c<TurnBasedMultiplayer$UpdateMatchResult> callback;

    public fx$bo(fx outer, a$c resultHolder) {
        super();
        this.client = outer;
        this.callback = er.b(resultHolder, "Holder must not be null");
    }

    @Override
    public final void p(DataHolder dataHolder) {
        this.client.a(new fx$bp(this.client, this.callback, dataHolder));
    }
}
