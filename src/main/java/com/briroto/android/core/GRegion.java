package com.briroto.android.core;

/**
 * A geographic region.
 */
public interface GRegion
{
}
