package com.briroto.android.hal;

import com.briroto.android.core.GDrawable;

/**
 * The device owner's profile; fetch() reads it.
 */
public interface GUserProfile
{
    boolean fetch();
    String getName();
    GDrawable getAvatar();
}
