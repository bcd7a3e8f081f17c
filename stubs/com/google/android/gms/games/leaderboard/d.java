// Stand-in for the Play services leaderboard score read from one row.
package com.google.android.gms.games.leaderboard;

import java.util.HashMap;
import java.util.Map;

public final class d implements LeaderboardScore {
    private final Map<String, Object> row;

    d(Map<String, Object> row) {
        this.row = row;
    }

    @Override
    public LeaderboardScore freeze() {
        return new d(new HashMap<>(row));
    }

    @Override
    public String getDisplayScore() {
        return (String) row.get("display_score");
    }
}
