// Stand-in for the Play services interface of one state-mixing step.
package com.google.android.gms.internal;

interface f$a {
    void b(byte[] input, byte[] output);
}
