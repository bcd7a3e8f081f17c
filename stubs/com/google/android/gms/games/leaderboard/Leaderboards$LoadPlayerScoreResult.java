// Stand-in for the Play services result of loading a player's score.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.Result;

public interface Leaderboards$LoadPlayerScoreResult extends Result {
    LeaderboardScore getScore();
}
