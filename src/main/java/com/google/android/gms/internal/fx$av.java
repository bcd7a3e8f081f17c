/*
 * Base class for results built from one DataHolder. It stores the holder and a Status made from
 * the holder's status code, and release closes the holder. The subclasses fx$al and fx$au add
 * accessors over the same holder.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;
import com.google.android.gms.common.data.DataHolder;

abstract class fx$av<R extends a$c<?>> extends eh<gb>.d<R> implements Releasable, Result {
    final fx client;
    final DataHolder dataHolder;
    final Status status;

    public fx$av(fx outerClient, R callback, DataHolder dataHolder) {
        outerClient.super(callback, dataHolder);
        this.client = outerClient;
        // The status is fixed at construction from the holder's status code.
        this.status = new Status(dataHolder.getStatusCode());
        this.dataHolder = dataHolder;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public void release() {
        // A null holder is skipped, so release can be called when no holder was stored.
        if (this.dataHolder != null) {
            this.dataHolder.close();
        }
    }
}
