package com.briroto.android.api;

import com.briroto.android.core.GCommon;
import com.briroto.android.core.GPersistable;

/**
 * How the ticket's owner travels.
 */
public interface GTravelMode extends GCommon, GPersistable
{
}
