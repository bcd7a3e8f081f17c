package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;
import com.google.android.gms.games.achievement.Achievements$UpdateAchievementResult;

/**
 * Achievement update result delivered as itself; it keeps no buffer, so there is nothing to
 * release.
 */
final class fx$e extends eh<gb>.b<a$c<Achievements$UpdateAchievementResult>> implements Achievements$UpdateAchievementResult {

    final fx GJ;
    private final String GK;
    private final Status vl;

    fx$e(fx outer, a$c resultHolder, int i, String str) {
        outer.super(resultHolder);
        this.GJ = outer;
        // Any int is accepted; the raw code is wrapped without validation.
        this.vl = new Status(i);
        this.GK = str;
    }

    /**
     * Unchecked cast; an argument that is not a result holder throws ClassCastException.
     */
    @Override
    protected final void a(a$c<Achievements$UpdateAchievementResult> o) {
        c((a$c) o);
    }

    protected final void c(a$c<Achievements$UpdateAchievementResult> resultHolder) {
        resultHolder.b(this);
    }

    @Override
    protected final void cP() {
    }

    /**
     * Returns the id as received, possibly null.
     */
    @Override
    public final String getAchievementId() {
        return this.GK;
    }

    @Override
    public final Status getStatus() {
        return this.vl;
    }
}
