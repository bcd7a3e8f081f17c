// Stand-in for the Play services argument checks.
package com.google.android.gms.internal;

final class er {
    static <T> T b(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
