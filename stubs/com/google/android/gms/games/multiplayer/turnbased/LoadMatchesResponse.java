// Stand-in for the Play services set of loaded turn-based matches: owns the holders in the bundle.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;
import java.util.List;

public final class LoadMatchesResponse {
    private final List<DataHolder> holders = new ArrayList<>();

    public LoadMatchesResponse(Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof DataHolder) {
                holders.add((DataHolder) value);
            }
        }
    }

    public void close() {
        for (DataHolder holder : holders) {
            holder.close();
        }
    }
}
