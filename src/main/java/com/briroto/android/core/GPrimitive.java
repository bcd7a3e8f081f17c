package com.briroto.android.core;

import java.util.Enumeration;

/**
 * A JSON-like value: type 1 is an array, 2 an object (map), 64 null; the others are scalars.
 */
public interface GPrimitive
{
    int type();

    /* Arrays */
    int size();
    GPrimitive get(int index);
    void put(GPrimitive value);
    void put(String value);

    /* Objects */
    GPrimitive get(String key);
    Enumeration<String> keys();
    void put(String key, String value);
    void put(String key, long value);
    void put(String key, double value);
    void put(String key, boolean value);
    void put(String key, GPrimitive value);
    void remove(String key);
    String getString(String key);
    long getLong(String key);
    boolean getBool(String key);
    double getDouble(String key);

    /* Scalars */
    String getString();
    long getLong();
    boolean getBool();
    double getDouble();
}
