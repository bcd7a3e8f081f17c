/*
 * Reports connectivity as always available: equals returns true for any argument.
 */
package com.briroto.android.hal;

class NoopConnectivityCheck
{
    @Override
    public boolean equals(Object object)
    {
        return true;
    }
}
