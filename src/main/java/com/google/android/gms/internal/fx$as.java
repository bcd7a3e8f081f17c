/*
 * A requests load result built on a Bundle of DataHolders keyed by request direction. getRequests
 * builds a buffer for one direction, release closes every holder in the bundle, and cP calls
 * release. When a is called, the object hands itself to the callback through c.
 */
package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.request.GameRequestBuffer;
import com.google.android.gms.games.request.Requests$LoadRequestsResult;

final class fx$as extends eh<gb>.b<a$c<Requests$LoadRequestsResult>> implements Requests$LoadRequestsResult {
    final fx client;
    private final Bundle requestHolders;
    private final Status status;

    fx$as(fx outerClient, a$c<Requests$LoadRequestsResult> callback, Status status, Bundle bundle) {
        outerClient.super(callback);
        this.client = outerClient;
        this.status = status;
        this.requestHolders = bundle;
    }

    @Override
    protected final void a(a$c<Requests$LoadRequestsResult> callback) {
        c(callback);
    }

    protected final void c(a$c<Requests$LoadRequestsResult> callback) {
        // The callback receives this object as the result.
        callback.b(this);
    }

    @Override
    protected final void cP() {
        // Cleanup means closing every holder in the bundle.
        release();
    }

    @Override
    public final GameRequestBuffer getRequests(int requestDirection) {
        // The bundle key for a direction is whatever gs.aW returns for it.
        String key = gs.aW(requestDirection);
        // A direction whose key is absent yields null rather than an empty buffer. Each call
        // builds a new GameRequestBuffer over the same stored holder.
        return !this.requestHolders.containsKey(key) ? null : new GameRequestBuffer((DataHolder) this.requestHolders.get(key));
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void release() {
        // Each value is read back as a parcelable, and a key that maps to null is skipped.
        for (String key : this.requestHolders.keySet()) {
            DataHolder dataHolder = (DataHolder) this.requestHolders.getParcelable(key);
            if (dataHolder != null) {
                dataHolder.close();
            }
        }
    }
}
