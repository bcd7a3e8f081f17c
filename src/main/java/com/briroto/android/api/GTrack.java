package com.briroto.android.api;

/**
 * A track or route.
 */
public interface GTrack
{
}
