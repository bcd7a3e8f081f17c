// Stand-in for the Play services result of updating a turn-based match.
package com.google.android.gms.games.multiplayer.turnbased;

public interface TurnBasedMultiplayer$UpdateMatchResult {
}
