package com.briroto.android.kit.send;

import com.briroto.android.api.GBriroto;
import com.briroto.android.api.GTicket;
import com.briroto.android.hal.GUiControlListener;

import java.util.Hashtable;

/**
 * The process-wide store of the objects handed to the SDK's screens, keyed by string: a screen
 * gets only the key and finds its objects here.
 */
public class BrirotoHolder
{
    public static synchronized BrirotoHolder instance()
    {
        if (null == _instance)
        {
            _instance = new BrirotoHolder();
        }
        return _instance;
    }

    public void putBriroto(String key, GBriroto briroto)
    {
        _briroto.put(key, briroto);
    }

    public void putTicket(String key, GTicket ticket)
    {
        _tickets.put(key, ticket);
    }

    public GTicket getTicket(String key)
    {
        return _tickets.get(key);
    }

    public void putControlListener(String key, GUiControlListener listener)
    {
        _listeners.put(key, listener);
    }

    public GUiControlListener getControlListener(String key)
    {
        return _listeners.get(key);
    }

    public void clearBrirotoLite(String key)
    {
        _brirotoLite.remove(key);
    }

    public void clearBriroto(String key)
    {
        _briroto.remove(key);
    }

    public void clearTicket(String key)
    {
        _tickets.remove(key);
    }

    public void clearControlListener(String key)
    {
        _listeners.remove(key);
    }

    //
    //  Members
    //

    private static BrirotoHolder _instance;

    // The lite SDK object of a share; nothing in this SDK puts one yet
    private Hashtable<String, Object> _brirotoLite = new Hashtable<String, Object>();
    private Hashtable<String, GBriroto> _briroto = new Hashtable<String, GBriroto>();
    private Hashtable<String, GTicket> _tickets = new Hashtable<String, GTicket>();
    private Hashtable<String, GUiControlListener> _listeners = new Hashtable<String, GUiControlListener>();
}
