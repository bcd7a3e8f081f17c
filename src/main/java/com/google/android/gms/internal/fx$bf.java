/*
 * Abstract base for turn-based match results built from a DataHolder. The constructor reads the
 * holder through a TurnBasedMatchBuffer and keeps only the first match, or null when the buffer is
 * empty, then closes the buffer. Its a override ignores the holder and calls h, which every
 * concrete subclass implements to deliver itself.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchBuffer;

abstract class fx$bf<T extends a$c<?>> extends fx$av<T> {

    final fx client;
    final TurnBasedMatch match;

    fx$bf(fx outer, T resultHolder, DataHolder dataHolder) {
        super(outer, resultHolder, dataHolder);
        this.client = outer;
        TurnBasedMatchBuffer turnBasedMatchBuffer = new TurnBasedMatchBuffer(dataHolder);
        try {
            // Freeze the first match so it stays valid after the buffer is closed.
            if (turnBasedMatchBuffer.getCount() > 0) {
                this.match = turnBasedMatchBuffer.get(0).freeze();
            } else {
                this.match = null;
            }
        } finally {
            turnBasedMatchBuffer.close();
        }
    }

    @Override
    protected void a(T resultHolder, DataHolder dataHolder) {
        h(resultHolder);
    }

    abstract void h(T resultHolder);

    public TurnBasedMatch getMatch() {
        // Returns null when the DataHolder held no rows.
        return this.match;
    }
}
