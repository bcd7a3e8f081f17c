/*
 * Parses a reply whose level-1 keys are numeric partner ids and whose level-2 keys are property
 * names. Each value is reported while _propertyId and _propertyName still name it. Events at level
 * 3 and deeper go to a PrimitiveBuilder that rebuilds container values. That builder is created on
 * the first such event and dropped when the level-3 container closes, and its result is reported
 * then. Objects below level 3 close through the base class, so closing the level-1 object still
 * pops the handler.
 */
package com.briroto.android.lib;

import com.briroto.android.core.GPrimitive;
import com.briroto.android.lib.json.GJsonPrimitive;
import com.briroto.android.lib.json.PrimitiveBuilder;

/**
 * Reads a properties object: level 1 holds the partner ids, level 2 each partner's property names.
 * Each property value, scalar or container, reaches onProperty whole, with null for a JSON null.
 */
abstract class JsonPropertyHandler extends JsonObjectHandler
{
    ///////////////////////////////////////////////////////////////////////////
    // JsonPropertyHandler
    ///////////////////////////////////////////////////////////////////////////

    public abstract void onProperty(GPrimitive value);

    ///////////////////////////////////////////////////////////////////////////
    // GJsonHandler Implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public boolean startObject(int level)
    {
        // Below level 3 the object is the reply itself or one partner's map, so no builder is
        // needed; deeper objects belong to a property value.
        return (level < 3) || startValue().startObject(level);
    }

    @Override
    public boolean startArray(int level)
    {
        return (level < 3) || startValue().startArray(level);
    }

    @Override
    public boolean endObject(int level)
    {
        // endValue reports the value only when it closes at level 3; deeper closes just return the
        // builder's answer.
        return (level < 3) ? super.endObject(level) : endValue(level, _value.endObject(level));
    }

    @Override
    public boolean endArray(int level)
    {
        // An array below level 3 closes through the base endObject, which pops the handler only at
        // level 1.
        return (level < 3) ? super.endObject(level) : endValue(level, _value.endArray(level));
    }

    @Override
    public boolean startPair(int level, String name)
    {
        if (1 == level)
        {
            // Level-1 keys must be decimal numbers, because Long.parseLong throws
            // NumberFormatException otherwise; for example "0" gives partner 0.
            _propertyId = Long.parseLong(name);
        }
        else if (2 == level)
        {
            _propertyName = name;
        }
        else
        {
            // Keys inside a container value are passed to the builder so it can rebuild the nested
            // object.
            _value.startPair(level, name);
        }
        return super.startPair(level, name);
    }

    @Override
    public boolean primitive(int level, GJsonPrimitive prim)
    {
        if (2 == level)
        {
            GPrimitive value = prim.getPrimitive();
            // A scalar at level 2 is a complete value, so it skips the builder and is reported at
            // once.
            onProperty((Primitive.NULL == value.type()) ? null : value);
        }
        else if (level > 2)
        {
            _value.primitive(level, prim);
        }
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Methods
    ///////////////////////////////////////////////////////////////////////////

    private PrimitiveBuilder startValue()
    {
        if (_value == null)
        {
            // The builder is created lazily and reused for every event of one container value.
            _value = new PrimitiveBuilder();
        }
        return _value;
    }

    private boolean endValue(int level, boolean go)
    {
        if (3 == level)
        {
            GPrimitive value = _value.getResult();
            // _value is cleared before onProperty runs, so the next container property starts with
            // a fresh builder.
            _value = null;
            onProperty(value);
        }
        return go;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Protected Member Variables
    ///////////////////////////////////////////////////////////////////////////

    protected long _propertyId;
    protected String _propertyName;
    private PrimitiveBuilder _value;
}
