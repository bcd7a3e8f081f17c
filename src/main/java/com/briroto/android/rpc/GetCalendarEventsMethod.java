package com.briroto.android.rpc;

import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.Helpers;

/**
 * The consumer asks for the calendar. The provider takes one snapshot and sends it back through
 * CalendarEventsListener.
 */
class GetCalendarEventsMethod implements GRpcMethod
{
    @Override
    public String getName()
    {
        return Helpers.staticString("get_calendar_events");
    }

    @Override
    public void call(GMessageGateway gateway, GConnection connection, GArray<Object> ctx)
    {
        gateway.sendData(connection, RpcMessages.createMessage(getName()));
    }

    @Override
    public void handle(GMessageGateway gateway, GConnection connection, GPrimitive message, GArray<Object> ctx)
    {
        CalendarEventsListener.startCalendarWatch(gateway, connection, RpcMessages.providerUnpackBriroto(ctx));
    }
}
