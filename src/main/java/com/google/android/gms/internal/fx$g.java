/*
 * Load-achievements result. The constructor wraps the DataHolder in an AchievementBuffer and does
 * not close it, so the buffer read through getAchievements stays backed by that holder. The a
 * override delivers this object to the result holder by calling b.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements$LoadAchievementsResult;

final class fx$g extends fx$av<a$c<Achievements$LoadAchievementsResult>> implements Achievements$LoadAchievementsResult {

    final fx client;
    private final AchievementBuffer achievements;

    fx$g(fx outer, a$c resultHolder, DataHolder dataHolder) {
        super(outer, resultHolder, dataHolder);
        this.client = outer;
        this.achievements = new AchievementBuffer(dataHolder);
    }

    @Override
    protected final void a(a$c<Achievements$LoadAchievementsResult> resultHolder, DataHolder dataHolder) {
        resultHolder.b(this);
    }

    @Override
    public final AchievementBuffer getAchievements() {
        return this.achievements;
    }
}
