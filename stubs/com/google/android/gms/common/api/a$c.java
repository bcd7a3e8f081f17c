// Stand-in for the Play services result callback: receives one result.
package com.google.android.gms.common.api;

public interface a$c<R> {
    void b(R result);
}
