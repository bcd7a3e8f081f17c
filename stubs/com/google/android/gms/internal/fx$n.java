// Stand-in for the games client event that tells its listener an invitation was removed.
package com.google.android.gms.internal;

import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;

final class fx$n extends eh<gb>.b<OnInvitationReceivedListener> {
    final fx client;
    private final String invitationId;

    fx$n(fx outer, OnInvitationReceivedListener listener, String invitationId) {
        outer.super(listener);
        this.client = outer;
        this.invitationId = invitationId;
    }

    @Override
    protected final void a(OnInvitationReceivedListener listener) {
        listener.onInvitationRemoved(this.invitationId);
    }

    @Override
    protected final void cP() {
    }
}
