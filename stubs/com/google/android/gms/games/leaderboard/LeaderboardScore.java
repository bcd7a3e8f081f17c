// Stand-in for the Play services leaderboard score entity.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScore {
    LeaderboardScore freeze();

    String getDisplayScore();
}
