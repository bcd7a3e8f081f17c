/*
 * Builds the tree with a stack of open containers. Each start adds a new object or array to the
 * innermost open one and opens it, and each end closes it. Scalars are added without opening
 * anything, and the last pair name gives the key inside objects.
 */
package com.briroto.android.lib.json;

import com.briroto.android.core.GPrimitive;
import com.briroto.android.lib.Primitive;

import java.util.ArrayList;

/**
 * Builds the parser's events into a tree of primitives; getResult() is the outermost value.
 */
public class PrimitiveBuilder implements GJsonHandler
{
    public GPrimitive getResult()
    {
        return _result;
    }

    ///////////////////////////////////////////////////////////////////////////
    // GJsonHandler Implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public boolean startObject(int level)
    {
        add(new Primitive(Primitive.OBJECT), true);
        return true;
    }

    @Override
    public boolean startArray(int level)
    {
        add(new Primitive(Primitive.ARRAY), true);
        return true;
    }

    @Override
    public boolean endObject(int level)
    {
        // Arrays close here too, since endArray is not overridden and falls back to endObject.
        _open.remove(_open.size() - 1);
        return true;
    }

    @Override
    public boolean startPair(int level, String name)
    {
        // The name stays until the next pair; values added to arrays ignore it.
        _key = name;
        return true;
    }

    @Override
    public boolean primitive(int level, GJsonPrimitive prim)
    {
        add(prim.getPrimitive(), false);
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Methods
    ///////////////////////////////////////////////////////////////////////////

    private void add(GPrimitive value, boolean container)
    {
        // The first value, seen with nothing open, becomes the result. "5" gives the long 5; for
        // {"a":[1]}, the object is the result, the array goes under "a" and 1 goes into the array.
        if (_open.isEmpty())
        {
            _result = value;
        }
        else
        {
            GPrimitive parent = _open.get(_open.size() - 1);
            if (Primitive.ARRAY == parent.type())
            {
                parent.put(value);
            }
            else
            {
                parent.put(_key, value);
            }
        }
        if (container)
        {
            _open.add(value);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Member Variables
    ///////////////////////////////////////////////////////////////////////////

    private final ArrayList<GPrimitive> _open = new ArrayList<GPrimitive>();
    private GPrimitive _result;
    private String _key;
}
