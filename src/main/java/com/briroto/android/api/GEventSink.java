package com.briroto.android.api;

import com.briroto.android.core.GArray;

/**
 * A listener registry that broadcasts (type, detail bits, argument) events.
 */
public interface GEventSink
{
    boolean addListener(GEventListener listener);
    boolean removeListener(GEventListener listener);
    GArray<GEventListener> getListeners();
    void eventsOccurred(GBriroto briroto, int type, int detail, Object arg);
}
