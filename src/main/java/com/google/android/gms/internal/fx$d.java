/*
 * Callback for achievement updates. e passes the raw status code and the achievement id, with the
 * stored result holder, to a new fx$e, which it then hands to client.a.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.games.achievement.Achievements$UpdateAchievementResult;

final class fx$d extends fw {

    final fx client;
    private final a$c<Achievements$UpdateAchievementResult> callback;

    fx$d(fx outer, a$c resultHolder) {
        super();
        this.client = outer;
        this.callback = er.b(resultHolder, "Holder must not be null");
    }

    @Override
    public final void e(int statusCode, String achievementId) {
        this.client.a(new fx$e(this.client, this.callback, statusCode, achievementId));
    }
}
