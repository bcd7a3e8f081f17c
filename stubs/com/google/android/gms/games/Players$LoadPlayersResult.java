// Stand-in for the Play services result of loading players.
package com.google.android.gms.games;

public interface Players$LoadPlayersResult {
    PlayerBuffer getPlayers();
}
