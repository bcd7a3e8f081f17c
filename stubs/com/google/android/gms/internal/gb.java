// Stand-in for the Play services games service interface; only a type argument here.
package com.google.android.gms.internal;

interface gb {
}
