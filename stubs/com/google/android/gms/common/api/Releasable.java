// Stand-in for the Play services result that holds data until it is released.
package com.google.android.gms.common.api;

public interface Releasable {
    void release();
}
