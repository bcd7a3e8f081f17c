package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;

/**
 * Delivers a Status that is fixed at construction to a result holder.
 */
final class fx$bc extends eh<gb>.b<a$c<Status>> {

    final fx GJ;
    private final Status vl;

    public fx$bc(fx outer, a$c resultHolder, Status status) {
        outer.super(resultHolder);
        this.GJ = outer;
        this.vl = status;
    }

    /**
     * Unchecked cast; an argument that is not a result holder throws ClassCastException.
     */
    @Override
    public final void a(a$c<Status> o) {
        c((a$c) o);
    }

    public final void c(a$c<Status> resultHolder) {
        resultHolder.b(this.vl);
    }

    /**
     * Empty because only a Status is held and there is nothing to free.
     */
    @Override
    protected final void cP() {
    }
}
