package com.briroto.android.lib;

import com.briroto.android.api.GImage;

/**
 * An image that loads through the SDK's image cache.
 */
public interface GImagePrivate extends GImage
{
    void attachCache(GMemoryCache cache);
}
