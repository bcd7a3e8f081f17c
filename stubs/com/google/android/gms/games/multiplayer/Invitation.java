// Stand-in for the Play services multiplayer invitation entity.
package com.google.android.gms.games.multiplayer;

public interface Invitation {
    Invitation freeze();

    String getInvitationId();
}
