/*
 * Keeps a list of event listeners without duplicates and a map of context objects keyed by a long
 * type. eventsOccurred passes one event to a snapshot of the listeners. The context map can be
 * filled from another sink that is a GContext, and entries already set here are kept.
 */
package com.briroto.android.lib;

import com.briroto.android.api.GBriroto;
import com.briroto.android.api.GContext;
import com.briroto.android.api.GEventListener;
import com.briroto.android.api.GEventSink;
import com.briroto.android.core.GArray;
import com.briroto.android.hal.GVector;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Listener registry and keyed context shared by the SDK's event sources.
 */
public class CommonSink
{
    public CommonSink(String name)
    {
        _name = name;
        _listeners = new GVector<GEventListener>();
        _contexts = new Hashtable<Long, Object>();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Events
    ///////////////////////////////////////////////////////////////////////////

    public boolean addListener(GEventListener listener)
    {
        // Null and an already registered listener are refused with false, so each listener is
        // called at most once per event.
        if ((listener == null) || _listeners.contains(listener))
        {
            return false;
        }
        _listeners.addElement(listener);
        return true;
    }

    public boolean removeListener(GEventListener listener)
    {
        // False when the listener was not registered.
        return _listeners.removeElement(listener);
    }

    public GArray<GEventListener> getListeners()
    {
        // The live list, not a copy: changes made through it change who gets events.
        return _listeners;
    }

    /**
     * Calls each listener with (briroto, type, detail, arg); listeners may remove themselves meanwhile.
     */
    public void eventsOccurred(Object source, GBriroto briroto, int type, int detail, Object arg)
    {
        // A snapshot, so a listener that adds or removes listeners while being called does not
        // disturb the loop; one removed mid-loop that comes later in the array still gets this
        // event.
        Object[] listeners = _listeners.toArray();
        for (Object listener : listeners)
        {
            ((GEventListener)listener).eventsOccurred(briroto, type, detail, arg);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Context
    ///////////////////////////////////////////////////////////////////////////

    public boolean hasContext(long type)
    {
        return _contexts.containsKey(type);
    }

    public void associateContext(long type, Object context)
    {
        // A null context removes the key, since a Hashtable cannot hold null values, so passing
        // null does the same as clearContext.
        if (context == null)
        {
            _contexts.remove(type);
        }
        else
        {
            _contexts.put(type, context);
        }
    }

    public Object getContext(long type)
    {
        return _contexts.get(type);
    }

    public void clearContext(long type)
    {
        _contexts.remove(type);
    }

    public Enumeration<Long> getContextKeys()
    {
        return _contexts.keys();
    }

    /**
     * Copies every context of from that is not set here.
     */
    public void deriveContext(GEventSink from)
    {
        // A sink that is not a GContext copies nothing.
        if (from instanceof GContext)
        {
            GContext context = (GContext)from;
            for (Enumeration<Long> keys = context.getContextKeys(); keys.hasMoreElements(); )
            {
                Long key = keys.nextElement();
                // Keys present here win: with key 5 set here and keys 5 and 7 in from, only 7 is
                // copied.
                if (!_contexts.containsKey(key))
                {
                    _contexts.put(key, context.getContext(key));
                }
            }
        }
    }

    @Override
    public String toString()
    {
        return _name;
    }

    private final String _name;
    private final GVector<GEventListener> _listeners;
    private final Hashtable<Long, Object> _contexts;
}
