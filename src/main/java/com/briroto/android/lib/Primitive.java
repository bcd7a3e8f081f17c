/*
 * Stores one value in tagged form: _type decides whether _value (scalars), _list (arrays) or _map
 * (objects, in insertion order) holds it. Containers are built empty with the public constructor,
 * and scalars are built only through the valueOf factories. A Java null put into a container is
 * stored as a NULL-typed value, so a missing entry is the only case where get returns null. The
 * keyed getters go through get(key) and then the typed getters, which convert between numbers,
 * booleans and strings.
 */
package com.briroto.android.lib;

import com.briroto.android.core.GPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

/**
 * A JSON-like value: an array (type 1), an object (type 2), a string (4), an integer (8), a real (16),
 * a boolean (32) or null (64). Missing keys and mismatched reads give null, 0 or false.
 */
public class Primitive implements GPrimitive
{
    /**
     * The type codes are separate bit values.
     */
    public static final int ARRAY = 1;
    public static final int OBJECT = 2;
    public static final int STRING = 4;
    public static final int INTEGER = 8;
    public static final int REAL = 16;
    public static final int BOOLEAN = 32;
    public static final int NULL = 64;

    /**
     * An empty array (1) or object (2), or the null value (64).
     */
    public Primitive(int type)
    {
        // For NULL no holder is created, so size() is 0 and getString() gives null.
        _type = type;
        if (ARRAY == type)
        {
            _list = new ArrayList<GPrimitive>();
        }
        else if (OBJECT == type)
        {
            _map = new LinkedHashMap<String, GPrimitive>();
        }
    }

    private Primitive(int type, Object value)
    {
        _type = type;
        _value = value;
    }

    public static Primitive valueOf(String value)
    {
        // A null string becomes a NULL-typed value, not a STRING with no content.
        return (value == null) ? new Primitive(NULL) : new Primitive(STRING, value);
    }

    public static Primitive valueOf(long value)
    {
        return new Primitive(INTEGER, value);
    }

    public static Primitive valueOf(double value)
    {
        return new Primitive(REAL, value);
    }

    public static Primitive valueOf(boolean value)
    {
        return new Primitive(BOOLEAN, value);
    }

    ///////////////////////////////////////////////////////////////////////////
    // GPrimitive Implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int type()
    {
        return _type;
    }

    @Override
    public int size()
    {
        // Scalars and NULL report size 0.
        return (_list != null) ? _list.size() : ((_map != null) ? _map.size() : 0);
    }

    @Override
    public GPrimitive get(int index)
    {
        // An index out of range, or any call on a non-array, gives null rather than throwing.
        return ((_list != null) && (index >= 0) && (index < _list.size())) ? _list.get(index) : null;
    }

    @Override
    public void put(GPrimitive value)
    {
        // Precondition: this is an array, because _list is set only for ARRAY.
        _list.add((value == null) ? new Primitive(NULL) : value);
    }

    @Override
    public void put(String value)
    {
        put(valueOf(value));
    }

    @Override
    public GPrimitive get(String key)
    {
        return (_map != null) ? _map.get(key) : null;
    }

    @Override
    public Enumeration<String> keys()
    {
        // Non-objects give an empty enumeration; objects give their keys in insertion order.
        return Collections.enumeration((_map != null) ? _map.keySet() : Collections.<String>emptySet());
    }

    @Override
    public void put(String key, String value)
    {
        put(key, valueOf(value));
    }

    @Override
    public void put(String key, long value)
    {
        put(key, valueOf(value));
    }

    @Override
    public void put(String key, double value)
    {
        put(key, valueOf(value));
    }

    @Override
    public void put(String key, boolean value)
    {
        put(key, valueOf(value));
    }

    @Override
    public void put(String key, GPrimitive value)
    {
        // Precondition: this is an object. Putting an existing key replaces its value but keeps
        // the key's original position in the LinkedHashMap.
        _map.put(key, (value == null) ? new Primitive(NULL) : value);
    }

    @Override
    public void remove(String key)
    {
        if (_map != null)
        {
            // Removing a key that is absent, or removing from a non-object, changes nothing.
            _map.remove(key);
        }
    }

    @Override
    public String getString(String key)
    {
        GPrimitive p = get(key);
        // A missing key and a stored NULL both read as null here.
        return (p == null) ? null : p.getString();
    }

    @Override
    public long getLong(String key)
    {
        GPrimitive p = get(key);
        return (p == null) ? 0 : p.getLong();
    }

    @Override
    public boolean getBool(String key)
    {
        GPrimitive p = get(key);
        return (p != null) && p.getBool();
    }

    @Override
    public double getDouble(String key)
    {
        GPrimitive p = get(key);
        return (p == null) ? 0 : p.getDouble();
    }

    @Override
    public String getString()
    {
        // The result comes from toString: INTEGER 5 gives "5", REAL 2.0 gives "2.0", BOOLEAN gives
        // "true" or "false". Containers give null.
        return (_value == null) ? null : _value.toString();
    }

    @Override
    public long getLong()
    {
        switch (_type)
        {
            case INTEGER:
            case REAL:
                // A REAL is truncated toward zero, so 2.9 gives 2 and -2.9 gives -2.
                return ((Number)_value).longValue();
            case BOOLEAN:
                return ((Boolean)_value) ? 1 : 0;
            case STRING:
                try
                {
                    // " 42 " gives 42 after trim. "2.5" fails parseLong, falls back to getDouble
                    // and gives 2. "abc" gives 0.
                    return Long.parseLong(((String)_value).trim());
                }
                catch (NumberFormatException e)
                {
                    return (long)getDouble();
                }
            default:
                return 0;
        }
    }

    @Override
    public boolean getBool()
    {
        switch (_type)
        {
            case BOOLEAN:
                return (Boolean)_value;
            case INTEGER:
            case REAL:
                // Any nonzero number is true, for example 0.5.
                return ((Number)_value).doubleValue() != 0;
            case STRING:
                // Only the exact lower-case "true" counts; "TRUE" or "1" gives false.
                return "true".equals(_value);
            default:
                return false;
        }
    }

    @Override
    public double getDouble()
    {
        switch (_type)
        {
            case INTEGER:
            case REAL:
                return ((Number)_value).doubleValue();
            case STRING:
                try
                {
                    // Accepts any form Double.parseDouble reads, so " 1e3 " gives 1000.0.
                    return Double.parseDouble(((String)_value).trim());
                }
                catch (NumberFormatException e)
                {
                    return 0;
                }
            default:
                // BOOLEAN, ARRAY, OBJECT and NULL land here: a boolean gives 1.0 or 0.0 through
                // getLong, and the rest give 0.
                return getLong();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Member Variables
    ///////////////////////////////////////////////////////////////////////////

    private int _type;
    private Object _value;
    private ArrayList<GPrimitive> _list;
    private LinkedHashMap<String, GPrimitive> _map;
}
