/*
 * A requests update result. fx$av keeps the holder and its status, and the per-request outcomes
 * come from hb.H over the same DataHolder. Both accessors delegate to that hb object.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.request.Requests$UpdateRequestsResult;

import java.util.Set;

final class fx$au extends fx$av<a$c<Requests$UpdateRequestsResult>> implements Requests$UpdateRequestsResult {
    final fx client;
    private final hb outcomes;

    fx$au(fx outerClient, a$c<Requests$UpdateRequestsResult> callback, DataHolder dataHolder) {
        super(outerClient, callback, dataHolder);
        this.client = outerClient;
        // The outcomes are read once, at construction, from the holder that fx$av also keeps.
        this.outcomes = hb.H(dataHolder);
    }

    @Override
    protected final void a(a$c<Requests$UpdateRequestsResult> callback, DataHolder dataHolder) {
        // The callback receives this object as the result.
        callback.b(this);
    }

    @Override
    public final Set<String> getRequestIds() {
        return this.outcomes.getRequestIds();
    }

    @Override
    public final int getRequestOutcome(String requestId) {
        return this.outcomes.getRequestOutcome(requestId);
    }
}
