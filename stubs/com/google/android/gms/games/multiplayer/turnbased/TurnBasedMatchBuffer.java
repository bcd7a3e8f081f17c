// Stand-in for the Play services buffer of turn-based matches, one per row of its holder.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

import java.util.HashMap;
import java.util.Map;

public final class TurnBasedMatchBuffer extends DataBuffer {
    public TurnBasedMatchBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    /**
     * The returned match keeps its row and still reads after close(), unlike Play services.
     */
    public TurnBasedMatch get(int position) {
        return new Row(mDataHolder.getRow(position));
    }

    private static final class Row implements TurnBasedMatch {
        private final Map<String, Object> row;

        Row(Map<String, Object> row) {
            this.row = row;
        }

        @Override
        public TurnBasedMatch freeze() {
            return new Row(new HashMap<>(row));
        }

        @Override
        public String getMatchId() {
            return (String) row.get("match_id");
        }
    }
}
