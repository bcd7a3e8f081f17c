// Stand-in for the Play services result of starting a turn-based match.
package com.google.android.gms.games.multiplayer.turnbased;

public interface TurnBasedMultiplayer$InitiateMatchResult {
}
