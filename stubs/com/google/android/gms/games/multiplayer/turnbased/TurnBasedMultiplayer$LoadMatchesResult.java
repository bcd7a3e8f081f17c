// Stand-in for the Play services result of loading turn-based matches.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface TurnBasedMultiplayer$LoadMatchesResult extends Result, Releasable {
    LoadMatchesResponse getMatches();
}
