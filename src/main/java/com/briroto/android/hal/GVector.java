/*
 * Adapts java.util.Vector to the GArray interface by forwarding length and at to size and
 * elementAt.
 */
package com.briroto.android.hal;

import com.briroto.android.core.GArray;

import java.util.Vector;

/**
 * A growable list that is also a GArray.
 */
public class GVector<T> extends Vector<T> implements GArray<T>
{
    public GVector()
    {
        super();
    }

    public GVector(int capacity)
    {
        super(capacity);
    }

    @Override
    public int length()
    {
        return size();
    }

    @Override
    public T at(int i)
    {
        // Throws ArrayIndexOutOfBoundsException outside 0 to length() - 1, as Vector.elementAt
        // does.
        return elementAt(i);
    }
}
