/*
 * Invitation listener callback. l reads the DataHolder as an InvitationBuffer, freezes only its
 * first invitation and closes the buffer, then passes that invitation in an fx$m to client.a.
 * onInvitationRemoved passes the id in an fx$n.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.InvitationBuffer;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;

final class fx$l extends fw {

    final fx client;
    private final OnInvitationReceivedListener listener;

    fx$l(fx outer, OnInvitationReceivedListener onInvitationReceivedListener) {
        super();
        this.client = outer;
        // Stored as given with no null check, unlike the result holders in the other callbacks.
        this.listener = onInvitationReceivedListener;
    }

    @Override
    public final void l(DataHolder dataHolder) {
        InvitationBuffer invitationBuffer = new InvitationBuffer(dataHolder);
        Invitation invitation = null;
        try {
            // Freeze the first invitation so it stays valid after the buffer is closed.
            if (invitationBuffer.getCount() > 0) {
                invitation = invitationBuffer.get(0).freeze();
            }
        } finally {
            invitationBuffer.close();
        }
        // An empty holder leaves invitation null, so nothing is passed to client.a. Any
        // invitations after the first are dropped.
        if (invitation != null) {
            this.client.a(new fx$m(this.client, this.listener, invitation));
        }
    }

    @Override
    public final void onInvitationRemoved(String invitationId) {
        this.client.a(new fx$n(this.client, this.listener, invitationId));
    }
}
