// Stand-in for the Play services games request helpers: the Bundle key of each request direction.
package com.google.android.gms.internal;

final class gs {
    static String aW(int requestDirection) {
        switch (requestDirection) {
            case 0:
                return "inbound";
            case 1:
                return "outbound";
            default:
                throw new IllegalArgumentException("Unknown request direction " + requestDirection);
        }
    }
}
