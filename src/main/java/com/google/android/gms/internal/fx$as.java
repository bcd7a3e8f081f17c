package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.request.GameRequestBuffer;
import com.google.android.gms.games.request.Requests$LoadRequestsResult;

/**
 * Requests result. Every DataHolder in the bundle belongs to this object, and release closes them
 * all.
 */
final class fx$as extends eh<gb>.b<a$c<Requests$LoadRequestsResult>> implements Requests$LoadRequestsResult {
    final fx GJ;
    private final Bundle Hj;
    private final Status vl;

    fx$as(fx outerClient, a$c<Requests$LoadRequestsResult> callback, Status status, Bundle bundle) {
        outerClient.super(callback);
        this.GJ = outerClient;
        this.vl = status;
        this.Hj = bundle;
    }

    @Override
    protected final void a(a$c<Requests$LoadRequestsResult> listener) {
        c((a$c) listener);
    }

    protected final void c(a$c<Requests$LoadRequestsResult> callback) {
        callback.b(this);
    }

    /**
     * Calls release, so all holders in the bundle are closed when cP runs.
     */
    @Override
    protected final void cP() {
        release();
    }

    /**
     * Returns null when the bundle has no entry for the derived key. A returned buffer reads from
     * a holder that release closes.
     */
    @Override
    public final GameRequestBuffer getRequests(int requestDirection) {
        String key = gs.aW(requestDirection);
        return !this.Hj.containsKey(key) ? null : new GameRequestBuffer((DataHolder) this.Hj.get(key));
    }

    @Override
    public final Status getStatus() {
        return this.vl;
    }

    @Override
    public final void release() {
        // Null entries are skipped. A value that is not a DataHolder throws ClassCastException.
        for (String key : this.Hj.keySet()) {
            DataHolder dataHolder = (DataHolder) this.Hj.getParcelable(key);
            if (dataHolder != null) {
                dataHolder.close();
            }
        }
    }
}
