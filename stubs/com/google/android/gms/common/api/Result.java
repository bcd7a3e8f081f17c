// Stand-in for the Play services result: a value with a status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
