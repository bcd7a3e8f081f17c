/*
 * Callback for loading achievements. b receives the DataHolder and passes it, with the result
 * holder kept at construction, to a new fx$g, which it hands to client.a.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.achievement.Achievements$LoadAchievementsResult;

final class fx$f extends fw {

    final fx client;
    private final a$c<Achievements$LoadAchievementsResult> callback;

    fx$f(fx outer, a$c resultHolder) {
        super();
        this.client = outer;
        this.callback = er.b(resultHolder, "Holder must not be null");
    }

    @Override
    public final void b(DataHolder dataHolder) {
        this.client.a(new fx$g(this.client, this.callback, dataHolder));
    }
}
