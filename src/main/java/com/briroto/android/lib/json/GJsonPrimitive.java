package com.briroto.android.lib.json;

import com.briroto.android.core.GPrimitive;

/**
 * The scalar value given in one parser callback.
 */
public interface GJsonPrimitive
{
    /**
     * The value as text, which the caller keeps; with notNull a JSON null gives "", otherwise null.
     */
    String ownString(boolean notNull);
    String getString(boolean notNull);
    long getLong();
    boolean getBool();

    /**
     * The value as a core primitive, of type 64 for a JSON null.
     */
    GPrimitive getPrimitive();
}
