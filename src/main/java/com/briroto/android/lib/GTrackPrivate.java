package com.briroto.android.lib;

import com.briroto.android.api.GTrack;
import com.briroto.android.core.GPersistable;

/**
 * A track that can be persisted.
 */
interface GTrackPrivate extends GTrack, GPersistable
{
}
