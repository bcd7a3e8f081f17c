// Stand-in for the Play services score submission data: a copy of the holder's rows.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScoreSubmissionData {
    private final List<Map<String, Object>> rows = new ArrayList<>();

    public ScoreSubmissionData(DataHolder dataHolder) {
        for (int i = 0; i < dataHolder.getCount(); i++) {
            rows.add(new HashMap<>(dataHolder.getRow(i)));
        }
    }
}
