/*
 * Update-achievement result. Unlike fx$bh, which receives a ready Status, the constructor wraps
 * the int status code in a Status itself, and it keeps the achievement id. Its a method calls c,
 * which delivers this object to the holder by calling b.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;
import com.google.android.gms.games.achievement.Achievements$UpdateAchievementResult;

final class fx$e extends eh<gb>.b<a$c<Achievements$UpdateAchievementResult>> implements Achievements$UpdateAchievementResult {

    final fx client;
    private final String achievementId;
    private final Status status;

    fx$e(fx outer, a$c resultHolder, int statusCode, String achievementId) {
        outer.super(resultHolder);
        this.client = outer;
        this.status = new Status(statusCode);
        this.achievementId = achievementId;
    }

    @Override
    protected final void a(a$c<Achievements$UpdateAchievementResult> resultHolder) {
        c(resultHolder);
    }

    protected final void c(a$c<Achievements$UpdateAchievementResult> resultHolder) {
        resultHolder.b(this);
    }

    @Override
    protected final void cP() {
    }

    @Override
    public final String getAchievementId() {
        // Returned as received from fx$d's e, without any check.
        return this.achievementId;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
