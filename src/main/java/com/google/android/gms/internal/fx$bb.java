/*
 * Callback whose cM override builds a result carrying new Status(0), wraps it with the stored
 * holder in an fx$bc, and passes that to client.a.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$c;

final class fx$bb extends fw {

    final fx client;
    private final a$c<Status> callback;

    public fx$bb(fx outer, a$c resultHolder) {
        super();
        this.client = outer;
        this.callback = er.b(resultHolder, "Holder must not be null");
    }

    @Override
    public final void cM() {
        this.client.a(new fx$bc(this.client, this.callback, new Status(0)));
    }
}
