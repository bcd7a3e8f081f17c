// Stand-in for the Play services turn-based match entity.
package com.google.android.gms.games.multiplayer.turnbased;

public interface TurnBasedMatch {
    TurnBasedMatch freeze();

    String getMatchId();
}
