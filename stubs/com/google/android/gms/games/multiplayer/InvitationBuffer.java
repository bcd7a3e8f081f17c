// Stand-in for the Play services buffer of invitations, one per row of its holder.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

import java.util.HashMap;
import java.util.Map;

public final class InvitationBuffer extends DataBuffer {
    public InvitationBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    /**
     * The returned invitation keeps its row and still reads after close(), unlike Play services.
     */
    public Invitation get(int position) {
        return new Row(mDataHolder.getRow(position));
    }

    private static final class Row implements Invitation {
        private final Map<String, Object> row;

        Row(Map<String, Object> row) {
            this.row = row;
        }

        @Override
        public Invitation freeze() {
            return new Row(new HashMap<>(row));
        }

        @Override
        public String getInvitationId() {
            return (String) row.get("invitation_id");
        }
    }
}
