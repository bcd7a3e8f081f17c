// Stand-in for the Play services buffer of leaderboard scores, one per row of its holder.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class LeaderboardScoreBuffer extends DataBuffer {
    public LeaderboardScoreBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    public LeaderboardScore get(int position) {
        return new d(mDataHolder.getRow(position));
    }
}
