// Stand-in for the Play services buffer of game requests, one per row of its holder.
package com.google.android.gms.games.request;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

import java.util.HashMap;
import java.util.Map;

public final class GameRequestBuffer extends DataBuffer {
    public GameRequestBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    /**
     * The returned request keeps its row and still reads after close(), unlike Play services.
     */
    public GameRequest get(int position) {
        return new Row(mDataHolder.getRow(position));
    }

    private static final class Row implements GameRequest {
        private final Map<String, Object> row;

        Row(Map<String, Object> row) {
            this.row = row;
        }

        @Override
        public GameRequest freeze() {
            return new Row(new HashMap<>(row));
        }

        @Override
        public String getRequestId() {
            return (String) row.get("request_id");
        }
    }
}
