package com.briroto.android.api;

import com.briroto.android.core.GCommon;
import com.briroto.android.core.GPersistable;

/**
 * The app that owns a ticket.
 */
public interface GAppProfile extends GCommon, GPersistable
{
    GImage getIcon();
}
