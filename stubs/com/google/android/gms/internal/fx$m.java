// Stand-in for the games client event that hands a received invitation to its listener.
package com.google.android.gms.internal;

import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;

final class fx$m extends eh<gb>.b<OnInvitationReceivedListener> {
    final fx client;
    private final Invitation invitation;

    fx$m(fx outer, OnInvitationReceivedListener listener, Invitation invitation) {
        outer.super(listener);
        this.client = outer;
        this.invitation = invitation;
    }

    @Override
    protected final void a(OnInvitationReceivedListener listener) {
        listener.onInvitationReceived(this.invitation);
    }

    @Override
    protected final void cP() {
    }
}
