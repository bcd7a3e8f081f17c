package com.briroto.android.hal;

import android.graphics.drawable.Drawable;

import com.briroto.android.core.GDrawable;

/**
 * An Android Drawable as the SDK's drawable.
 */
class AndroidDrawable implements GDrawable
{
    AndroidDrawable(Drawable drawable)
    {
        _drawable = drawable;
    }

    private final Drawable _drawable;
}
