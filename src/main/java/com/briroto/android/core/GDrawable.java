package com.briroto.android.core;

/**
 * The SDK's image type.
 */
public interface GDrawable
{
}
