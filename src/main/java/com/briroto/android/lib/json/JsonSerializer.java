/*
 * Turns JSON text into primitives by running JsonParser with a PrimitiveBuilder as its only
 * handler. It writes primitives back as compact JSON by a recursive walk that dispatches on each
 * value's type.
 */
package com.briroto.android.lib.json;

import com.briroto.android.core.GPrimitive;
import com.briroto.android.lib.Primitive;

import java.util.Enumeration;

/**
 * Converts between JSON text and primitives.
 */
public class JsonSerializer
{
    /**
     * The primitive that text holds, or null when it is not JSON.
     */
    public static GPrimitive toPrimitive(String text)
    {
        // Null text gives null without parsing.
        if (text == null)
        {
            return null;
        }
        JsonParser parser = new JsonParser();
        PrimitiveBuilder builder = new PrimitiveBuilder();
        // Offset 0 makes the builder count levels from the top of the document.
        parser.pushHandler(builder, 0);
        // A failed parse gives null even when the builder holds a partial tree.
        return parser.parse(text) ? builder.getResult() : null;
    }

    public static String toString(GPrimitive p)
    {
        return toString(p, 0);
    }

    /**
     * JSON text of p. The flags are those of GPersistable.encode; none of them changes the text.
     */
    public static String toString(GPrimitive p, int flags)
    {
        StringBuilder sb = new StringBuilder();
        write(sb, p);
        return sb.toString();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Methods
    ///////////////////////////////////////////////////////////////////////////

    private static void write(StringBuilder sb, GPrimitive p)
    {
        // A null primitive is written as null, the same as a JSON null.
        switch ((p == null) ? Primitive.NULL : p.type())
        {
            case Primitive.ARRAY:
                sb.append('[');
                // Elements are separated by commas with no spaces, e.g. [1,"a"].
                for (int ii = 0, count = p.size(); ii < count; ++ii)
                {
                    if (ii > 0)
                    {
                        sb.append(',');
                    }
                    write(sb, p.get(ii));
                }
                sb.append(']');
                break;
            case Primitive.OBJECT:
                sb.append('{');
                boolean first = true;
                // The flag clears after the first key, so commas go only between pairs; key order
                // is that of p.keys().
                for (Enumeration<String> keys = p.keys(); keys.hasMoreElements(); first = false)
                {
                    String key = keys.nextElement();
                    if (!first)
                    {
                        sb.append(',');
                    }
                    quote(sb, key);
                    sb.append(':');
                    write(sb, p.get(key));
                }
                sb.append('}');
                break;
            case Primitive.STRING:
                quote(sb, p.getString());
                break;
            case Primitive.NULL:
                sb.append("null");
                break;
            // Every other type is written as its getString text, without quotes.
            default:
                sb.append(p.getString());
                break;
        }
    }

    private static void quote(StringBuilder sb, String s)
    {
        sb.append('"');
        for (int ii = 0; ii < s.length(); ++ii)
        {
            char c = s.charAt(ii);
            // Quotes and backslashes get a backslash before them.
            if (('"' == c) || ('\\' == c))
            {
                sb.append('\\').append(c);
            }
            else if (c < 0x20)
            {
                sb.append(String.format("\\u%04x", (int)c));
            }
            else
            {
                sb.append(c);
            }
        }
        sb.append('"');
    }
}
