/*
 * A ticket destination that SDK objects compare through GCommon and copy with clone.
 */
package com.briroto.android.api;

import com.briroto.android.core.GCommon;

/**
 * A destination.
 */
public interface GPlace extends GCommon
{
    GPlace clone();
}
