/*
 * Collects the fields of an expire response as JSON parse events arrive. It stores result, end
 * time, server time and error text into fields that the expire request reads after parsing. Each
 * value is matched against the current key in _key. The handler pops itself off the shared stack
 * when the outermost object closes.
 */
package com.briroto.android.lib;

import com.briroto.android.lib.json.GJsonPrimitive;

class ExpireResponseHandler extends JsonObjectHandler
{
    public ExpireResponseHandler()
    {
        // Zero marks that no end_time arrived, and TicketExpireRequest only applies a nonzero
        // value.
        endTime = 0;
    }

    ///////////////////////////////////////////////////////////////////////////
    // GJsonHandler Implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public boolean primitive(int level, GJsonPrimitive prim)
    {
        if (_key.equals("result")) {
            _result = prim.ownString(true);
        }
        else if (_key.equals("end_time")) {
            endTime = prim.getLong();
        }
        else if (_key.equals("time")) {
            _time = prim.getLong();
        }
        else if (_key.equals("error")) {
            _error = prim.ownString(true);
        }
        else if (_key.equals("error_detail")) {
            _errorDetail = prim.ownString(true);
        }

        return true;
    }

    @Override
    public boolean endObject(int level)
    {
        if (1 == level) {
            _handlerStack.popHandler();
        }
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public Data Members
    ///////////////////////////////////////////////////////////////////////////

    public long endTime;
}
