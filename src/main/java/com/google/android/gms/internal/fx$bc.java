/*
 * Result object that stores a fixed Status. When a runs, it delivers that Status by calling b on
 * the given holder via c. cP is an empty override, so it does nothing for this result.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;

final class fx$bc extends eh<gb>.b<a$c<Status>> {

    final fx client;
    private final Status status;

    public fx$bc(fx outer, a$c resultHolder, Status status) {
        outer.super(resultHolder);
        this.client = outer;
        this.status = status;
    }

    @Override
    public final void a(a$c<Status> resultHolder) {
        c(resultHolder);
    }

    public final void c(a$c<Status> resultHolder) {
        resultHolder.b(this.status);
    }

    @Override
    protected final void cP() {
    }
}
