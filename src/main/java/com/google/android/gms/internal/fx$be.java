/*
 * Submit-score result built from a DataHolder. The constructor copies the holder's data into a
 * ScoreSubmissionData, which getScoreData returns. The a override delivers this object itself to
 * the result holder by calling b.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.leaderboard.Leaderboards$SubmitScoreResult;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;

final class fx$be extends fx$av<a$c<Leaderboards$SubmitScoreResult>> implements Leaderboards$SubmitScoreResult {

    final fx client;
    private final ScoreSubmissionData scoreData;

    public fx$be(fx outer, a$c resultHolder, DataHolder dataHolder) {
        super(outer, resultHolder, dataHolder);
        this.client = outer;
        // The holder is closed even if parsing throws, so scoreData must not need the holder
        // afterwards.
        try {
            this.scoreData = new ScoreSubmissionData(dataHolder);
        } finally {
            dataHolder.close();
        }
    }

    @Override
    public final void a(a$c<Leaderboards$SubmitScoreResult> resultHolder, DataHolder dataHolder) {
        // The DataHolder argument is not read here, because the data was already copied into
        // scoreData in the constructor.
        resultHolder.b(this);
    }

    @Override
    public final ScoreSubmissionData getScoreData() {
        return this.scoreData;
    }
}
