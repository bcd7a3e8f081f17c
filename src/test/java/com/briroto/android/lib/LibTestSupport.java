package com.briroto.android.lib;

import com.briroto.android.core.GPrimitive;
import com.briroto.android.lib.json.JsonSerializer;

/**
 * Small helpers shared by the lib tests.
 */
final class LibTestSupport
{
    static GPrimitive json(String text)
    {
        return JsonSerializer.toPrimitive(text);
    }
}
