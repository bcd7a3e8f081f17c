/*
 * Every reply handler builds on this. The parser calls startPair before each value, so _key names
 * the pair whose primitive comes next. Level-1 envelope values are copied into fields that
 * RequestSender reads once parsing ends. Subclasses handle deeper levels and pass each primitive
 * on to super.primitive. _handlerStack must be set before parsing starts, because the level-1
 * close pops this handler off that stack.
 */
package com.briroto.android.lib;

import com.briroto.android.lib.json.GJsonHandler;
import com.briroto.android.lib.json.GJsonHandlerStack;
import com.briroto.android.lib.json.GJsonPrimitive;

/**
 * Base of the reply handlers: keeps the current key and reads the reply envelope (result, error,
 * error_detail, time) at level 1; pops itself when its level-1 object closes.
 */
class JsonObjectHandler implements GJsonHandler
{
    ///////////////////////////////////////////////////////////////////////////
    // GJsonHandler Implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public boolean startObject(int level)
    {
        return true;
    }

    @Override
    public boolean endObject(int level)
    {
        // Only the close of the outermost reply object pops the handler; nested objects leave it
        // on the stack.
        if (1 == level)
        {
            _handlerStack.popHandler();
        }
        return true;
    }

    @Override
    public boolean startPair(int level, String name)
    {
        // _key is never cleared when a pair ends, so it holds the most recent name at any level.
        _key = name;
        return true;
    }

    @Override
    public boolean primitive(int level, GJsonPrimitive prim)
    {
        if (1 == level)
        {
            // These comparisons need no null check, because _key starts as "" and startPair sets
            // it.
            if (_key.equals("result"))
            {
                _result = prim.ownString(true);
            }
            else if (_key.equals("error"))
            {
                _error = prim.ownString(true);
            }
            else if (_key.equals("error_detail"))
            {
                _errorDetail = prim.ownString(true);
            }
            else if (_key.equals("time"))
            {
                // _time stays 0 when the reply has no time, and RequestSender treats 0 as absent.
                _time = prim.getLong();
            }
        }
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Protected Member Variables
    ///////////////////////////////////////////////////////////////////////////

    protected GJsonHandlerStack _handlerStack;
    protected String _key = "";
    protected String _result = "";
    protected String _error = "";
    protected String _errorDetail = "";
    protected long _time;
}
