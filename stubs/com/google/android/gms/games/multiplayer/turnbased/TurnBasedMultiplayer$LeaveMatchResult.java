// Stand-in for the Play services result of leaving a turn-based match.
package com.google.android.gms.games.multiplayer.turnbased;

public interface TurnBasedMultiplayer$LeaveMatchResult {
}
