package com.briroto.android.lib;

import com.briroto.android.api.GEventListener;

/**
 * An image named by its URL, loaded from the SDK's image cache once one is attached.
 */
class Image implements GImagePrivate
{
    public Image(String url)
    {
        _url = url;
        _sink = new CommonSink("Image");
    }

    public String getUrl()
    {
        return _url;
    }

    @Override
    public void attachCache(GMemoryCache cache)
    {
        _cache = cache;
    }

    @Override
    public Object getDrawable()
    {
        return _drawable;
    }

    @Override
    public int getState()
    {
        return _state;
    }

    @Override
    public boolean addListener(GEventListener listener)
    {
        return _sink.addListener(listener);
    }

    @Override
    public boolean removeListener(GEventListener listener)
    {
        return _sink.removeListener(listener);
    }

    /**
     * Takes the drawable stored under the URL in the cache (state 2), or none (state 3), and tells
     * the listeners (type 7, detail 1).
     */
    @Override
    public void load()
    {
        _drawable = ((_cache == null) || (_url == null)) ? null : _cache.extract(_url);
        _state = (_drawable != null) ? 2 : 3;
        _sink.eventsOccurred(this, null, 7, 1, this);
    }

    private final String _url;
    private final CommonSink _sink;
    private GMemoryCache _cache;
    private Object _drawable;
    private int _state;
}
