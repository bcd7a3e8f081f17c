package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;

/**
 * Callback whose completion carries no data from the service reply.
 */
final class fx$bb extends fw {

    final fx GJ;
    private final a$c<Status> vj;

    public fx$bb(fx outer, a$c resultHolder) {
        super();
        this.GJ = outer;
        this.vj = er.b(resultHolder, "Holder must not be null");
    }

    /**
     * Always reports a status built from code 0, whatever the reply contained.
     */
    @Override
    public final void cM() {
        Status status = new Status(0);
        this.GJ.a(new fx$bc(this.GJ, this.vj, status));
    }
}
