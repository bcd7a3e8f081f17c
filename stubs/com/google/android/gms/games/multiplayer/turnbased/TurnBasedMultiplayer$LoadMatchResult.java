// Stand-in for the Play services result of loading one turn-based match.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.Result;

public interface TurnBasedMultiplayer$LoadMatchResult extends Result {
    TurnBasedMatch getMatch();
}
