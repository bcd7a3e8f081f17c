// Stand-in for the Play services result of cancelling a turn-based match.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.Result;

public interface TurnBasedMultiplayer$CancelMatchResult extends Result {
    String getMatchId();
}
