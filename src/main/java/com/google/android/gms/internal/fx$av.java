package com.google.android.gms.internal;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;

/**
 * Base for results that own one DataHolder. The status is read once, at construction, and stays
 * available after release.
 */
abstract class fx$av<R extends a$c<?>> extends eh<gb>.d<R> implements Releasable, Result {
    final fx GJ;
    final DataHolder zU;
    final Status vl;

    public fx$av(fx outerClient, R callback, DataHolder dataHolder) {
        outerClient.super(callback, dataHolder);
        this.GJ = outerClient;
        this.vl = new Status(dataHolder.getStatusCode());
        this.zU = dataHolder;
    }

    @Override
    public Status getStatus() {
        return this.vl;
    }

    /**
     * Closes the holder. Any buffer built on that holder must not be used afterwards.
     */
    @Override
    public void release() {
        if (this.zU != null) {
            this.zU.close();
        }
    }
}
