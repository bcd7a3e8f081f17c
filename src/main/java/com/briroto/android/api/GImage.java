package com.briroto.android.api;

/**
 * A loadable image. When loading ends it raises (type 7, detail 1, this image) to its listeners.
 * States: 1 loading, 2 loaded, 3 will not load.
 */
public interface GImage
{
    Object getDrawable();
    int getState();
    boolean addListener(GEventListener listener);
    boolean removeListener(GEventListener listener);
    void load();
}
