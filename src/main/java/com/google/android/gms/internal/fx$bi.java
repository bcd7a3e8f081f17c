/*
 * Callback for starting a turn-based match. Its o override wraps the received DataHolder, with the
 * stored result holder, in an fx$bj and passes that to client.a. fx$bj then reads the first match
 * out of the holder.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$InitiateMatchResult;

final class fx$bi extends fw {

    final fx client;
    private final a$c<TurnBasedMultiplayer$InitiateMatchResult> callback;

    public fx$bi(fx outer, a$c resultHolder) {
        super();
        this.client = outer;
        this.callback = er.b(resultHolder, "Holder must not be null");
    }

    @Override
    public final void o(DataHolder dataHolder) {
        this.client.a(new fx$bj(this.client, this.callback, dataHolder));
    }
}
