package com.briroto.android.api;

/**
 * The public SDK object.
 */
public interface GBriroto extends GEventSink
{
    boolean isAccountSharingEnabled();
}
