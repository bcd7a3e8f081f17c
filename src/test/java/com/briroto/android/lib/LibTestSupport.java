package com.briroto.android.lib;

import com.briroto.android.core.GPrimitive;
import com.briroto.android.lib.json.JsonSerializer;

import java.lang.reflect.Proxy;

/**
 * Small helpers shared by the lib tests.
 */
final class LibTestSupport
{
    static GPrimitive json(String text)
    {
        return JsonSerializer.toPrimitive(text);
    }

    /**
     * A briroto object that only takes events.
     */
    static GBrirotoPrivate briroto()
    {
        return (GBrirotoPrivate)Proxy.newProxyInstance(GBrirotoPrivate.class.getClassLoader(),
            new Class<?>[] { GBrirotoPrivate.class }, (proxy, method, args) -> null);
    }
}
