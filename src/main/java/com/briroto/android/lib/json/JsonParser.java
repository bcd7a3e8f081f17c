/*
 * Reads JSON text by recursive descent, with one method per grammar part, advancing _pos through
 * _text and tracking nesting in _depth. Each object, pair, array and scalar becomes a call on the
 * handler at the top of the stack, which may push further handlers during startPair. For each
 * pushed handler, _bases keeps the depth its levels are counted from. A handler returning false
 * ends the parse with false.
 */
package com.briroto.android.lib.json;

import com.briroto.android.core.GPrimitive;
import com.briroto.android.lib.Primitive;

import java.util.ArrayList;

/**
 * Event-driven JSON parser that drives a stack of handlers. Events go only to the handler on top
 * of the stack; each handler sees levels relative to the depth at which it was pushed.
 */
public class JsonParser implements GJsonHandlerStack
{
    ///////////////////////////////////////////////////////////////////////////
    // GJsonHandlerStack Implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void pushHandler(GJsonHandler handler, int depthOffset)
    {
        _handlers.add(handler);
        // The base is the depth at push time plus the offset. A handler pushed from startPair at
        // depth 1 with offset 0 has base 1, so the pair's object, opened at depth 2, is its level
        // 1.
        _bases.add(_depth + depthOffset);
    }

    @Override
    public void popHandler()
    {
        // Popping an empty stack does nothing.
        if (!_handlers.isEmpty())
        {
            _handlers.remove(_handlers.size() - 1);
            _bases.remove(_bases.size() - 1);
        }
    }

    /**
     * Parses text into the handlers on the stack. False when the text is not JSON or a handler
     * stopped the parse.
     */
    public boolean parse(String text)
    {
        // Position and depth are reset for each call, but the handler stack is kept, so handlers
        // are pushed before parsing.
        _text = text;
        _pos = 0;
        _depth = 0;
        try
        {
            // Text after the first value fails the parse, e.g. "{} x".
            if (!value() || (skipSpace() != -1))
            {
                return false;
            }
            return true;
        }
        catch (IndexOutOfBoundsException | NumberFormatException e)
        {
            return false;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Methods
    ///////////////////////////////////////////////////////////////////////////

    private boolean value()
    {
        int c = skipSpace();
        if ('{' == c)
        {
            return object();
        }
        if ('[' == c)
        {
            return array();
        }
        // Anything that is not '{' or '[' goes to scalar, which rejects it unless it is a string,
        // literal or number.
        return scalar(c);
    }

    private boolean object()
    {
        ++_pos;
        // The depth rises before startObject, so a top-level object under a handler with base 0
        // arrives at level 1.
        ++_depth;
        if (top() != null && !top().startObject(level()))
        {
            return false;
        }
        if ('}' != skipSpace())
        {
            do
            {
                // Keys must be quoted strings; "{a:1}" fails here.
                if ('"' != skipSpace())
                {
                    return false;
                }
                String key = string();
                if (':' != skipSpace())
                {
                    return false;
                }
                ++_pos;
                // Comparing the stack size before and after startPair shows whether that call
                // pushed handlers.
                int handlers = _handlers.size();
                if (top() != null && !top().startPair(level(), key))
                {
                    return false;
                }
                int c = skipSpace();
                // A handler pushed for this pair that gets a scalar never sees its level 1 close.
                if (('{' != c) && ('[' != c))
                {
                    while (_handlers.size() > handlers)
                    {
                        popHandler();
                    }
                }
                if (!value())
                {
                    return false;
                }
            }
            while (comma());
        }
        if ('}' != skipSpace())
        {
            return false;
        }
        ++_pos;
        // endObject is called before the depth drops, so it gets the same level as startObject.
        boolean go = (top() == null) || top().endObject(level());
        --_depth;
        return go;
    }

    private boolean array()
    {
        ++_pos;
        ++_depth;
        if (top() != null && !top().startArray(level()))
        {
            return false;
        }
        if (']' != skipSpace())
        {
            do
            {
                // A trailing comma, as in "[1,]", makes value() see ']' and fail in scalar.
                if (!value())
                {
                    return false;
                }
            }
            while (comma());
        }
        if (']' != skipSpace())
        {
            return false;
        }
        ++_pos;
        boolean go = (top() == null) || top().endArray(level());
        --_depth;
        return go;
    }

    private boolean comma()
    {
        if (',' == skipSpace())
        {
            ++_pos;
            return true;
        }
        return false;
    }

    private boolean scalar(int c)
    {
        GPrimitive value;
        if ('"' == c)
        {
            value = Primitive.valueOf(string());
        }
        else if (_text.startsWith("true", _pos))
        {
            _pos += 4;
            value = Primitive.valueOf(true);
        }
        else if (_text.startsWith("false", _pos))
        {
            _pos += 5;
            value = Primitive.valueOf(false);
        }
        else if (_text.startsWith("null", _pos))
        {
            _pos += 4;
            value = new Primitive(Primitive.NULL);
        }
        else
        {
            int start = _pos;
            // A run of number characters is taken without checking its form, so "1-2" reaches the
            // parse call below and throws.
            while ((_pos < _text.length()) && ("+-0123456789.eE".indexOf(_text.charAt(_pos)) >= 0))
            {
                ++_pos;
            }
            String number = _text.substring(start, _pos);
            if (number.isEmpty())
            {
                return false;
            }
            // "1e3" becomes the double 1000.0 and "42" the long 42; an integer beyond long range
            // throws.
            boolean real = (number.indexOf('.') >= 0) || (number.indexOf('e') >= 0) || (number.indexOf('E') >= 0);
            value = real ? Primitive.valueOf(Double.parseDouble(number)) : Primitive.valueOf(Long.parseLong(number));
        }
        // The scalar is reported at the enclosing container's level.
        return (top() == null) || top().primitive(level(), new Scalar(value));
    }

    private String string()
    {
        StringBuilder sb = new StringBuilder();
        // The caller leaves _pos on the opening quote; the loop stops just after the closing one.
        ++_pos;
        for (char c = _text.charAt(_pos++); '"' != c; c = _text.charAt(_pos++))
        {
            if ('\\' == c)
            {
                c = _text.charAt(_pos++);
                switch (c)
                {
                    case 'b': c = '\b'; break;
                    case 'f': c = '\f'; break;
                    case 'n': c = '\n'; break;
                    case 'r': c = '\r'; break;
                    case 't': c = '\t'; break;
                    case 'u':
                        c = (char)Integer.parseInt(_text.substring(_pos, _pos + 4), 16);
                        _pos += 4;
                        break;
                    // Other escaped characters stand for themselves, so \" , \\ and \/ give the
                    // character after the backslash.
                    default:
                        break;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * The next character that is not white space, -1 at the end.
     */
    private int skipSpace()
    {
        while ((_pos < _text.length()) && Character.isWhitespace(_text.charAt(_pos)))
        {
            ++_pos;
        }
        return (_pos < _text.length()) ? _text.charAt(_pos) : -1;
    }

    private GJsonHandler top()
    {
        // With no handler, the parse only checks the syntax.
        return _handlers.isEmpty() ? null : _handlers.get(_handlers.size() - 1);
    }

    private int level()
    {
        // Only called after top() is non-null, so _bases is never empty here.
        return _depth - _bases.get(_bases.size() - 1);
    }

    /**
     * One scalar value handed to a handler.
     */
    private static class Scalar implements GJsonPrimitive
    {
        Scalar(GPrimitive value)
        {
            _value = value;
        }

        @Override
        public String ownString(boolean notNull)
        {
            // Same as getString here.
            return getString(notNull);
        }

        @Override
        public String getString(boolean notNull)
        {
            String s = _value.getString();
            return ((s == null) && notNull) ? "" : s;
        }

        @Override
        public long getLong()
        {
            return _value.getLong();
        }

        @Override
        public boolean getBool()
        {
            return _value.getBool();
        }

        @Override
        public GPrimitive getPrimitive()
        {
            return _value;
        }

        private final GPrimitive _value;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Member Variables
    ///////////////////////////////////////////////////////////////////////////

    private final ArrayList<GJsonHandler> _handlers = new ArrayList<GJsonHandler>();
    /**
     * Runs parallel to _handlers: entry i is the base depth of handler i.
     */
    private final ArrayList<Integer> _bases = new ArrayList<Integer>();
    private String _text;
    private int _pos;
    private int _depth;
}
