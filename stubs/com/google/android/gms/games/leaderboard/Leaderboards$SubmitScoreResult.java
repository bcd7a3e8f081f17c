// Stand-in for the Play services result of submitting a score.
package com.google.android.gms.games.leaderboard;

public interface Leaderboards$SubmitScoreResult {
    ScoreSubmissionData getScoreData();
}
