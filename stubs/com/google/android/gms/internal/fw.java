// Stand-in for the Play services games callback base: each call the games service makes does nothing here
// unless a subclass overrides it.
package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;

public class fw {
    public void a(int statusCode, Bundle bundle) {
    }

    public void a(DataHolder room, String[] participantIds) {
    }

    public void b(DataHolder dataHolder) {
    }

    public void b(int statusCode, Bundle bundle) {
    }

    public void b(int statusCode, int tokenId, String recipientId) {
    }

    public void b(DataHolder room, String[] participantIds) {
    }

    public void c(DataHolder room, String[] participantIds) {
    }

    public void C(DataHolder dataHolder) {
    }

    public void cM() {
    }

    public void d(DataHolder dataHolder) {
    }

    public void d(DataHolder room, String[] participantIds) {
    }

    public void D(DataHolder dataHolder) {
    }

    public void e(DataHolder dataHolder) {
    }

    public void e(int statusCode, String achievementId) {
    }

    public void e(DataHolder room, String[] participantIds) {
    }

    public void f(int statusCode, String matchId) {
    }

    public void f(DataHolder room, String[] participantIds) {
    }

    public void g(DataHolder dataHolder) {
    }

    public void l(DataHolder dataHolder) {
    }

    public void m(DataHolder dataHolder) {
    }

    public void n(DataHolder dataHolder) {
    }

    public void o(DataHolder dataHolder) {
    }

    public void onInvitationRemoved(String invitationId) {
    }

    public void onLeftRoom(int statusCode, String roomId) {
    }

    public void onP2PConnected(String participantId) {
    }

    public void onP2PDisconnected(String participantId) {
    }

    public void onRealTimeMessageReceived(RealTimeMessage message) {
    }

    public void onRequestRemoved(String requestId) {
    }

    public void p(DataHolder dataHolder) {
    }

    public void q(DataHolder dataHolder) {
    }

    public void s(DataHolder room) {
    }

    public void t(DataHolder room) {
    }

    public void u(DataHolder room) {
    }

    public void v(DataHolder room) {
    }

    public void w(DataHolder room) {
    }

    public void x(DataHolder room) {
    }

    public void y(DataHolder room) {
    }
}
