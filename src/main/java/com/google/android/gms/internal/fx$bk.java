/*
 * Callback for leaving a turn-based match. Its q override wraps the received DataHolder and the
 * stored result holder in an fx$bl and passes it to client.a. fx$bl then reads the first match.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer$LeaveMatchResult;

final class fx$bk extends fw {

    final fx client;
    private final a$c<TurnBasedMultiplayer$LeaveMatchResult> callback;

    public fx$bk(fx outer, a$c resultHolder) {
        super();
        this.client = outer;
        this.callback = er.b(resultHolder, "Holder must not be null");
    }

    @Override
    public final void q(DataHolder dataHolder) {
        this.client.a(new fx$bl(this.client, this.callback, dataHolder));
    }
}
