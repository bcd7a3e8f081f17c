// Stand-in for the games client event that hands a realtime message to its listener.
package com.google.android.gms.internal;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;

final class fx$z extends eh<gb>.b<RealTimeMessageReceivedListener> {
    final fx client;
    private final RealTimeMessage message;

    fx$z(fx outer, RealTimeMessageReceivedListener listener, RealTimeMessage message) {
        outer.super(listener);
        this.client = outer;
        this.message = message;
    }

    @Override
    protected final void a(RealTimeMessageReceivedListener listener) {
        listener.onRealTimeMessageReceived(this.message);
    }

    @Override
    protected final void cP() {
    }
}
