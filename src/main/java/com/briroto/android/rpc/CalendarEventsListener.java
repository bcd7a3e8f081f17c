/*
 * Takes a one-time snapshot of calendar events and sends it over RPC. startCalendarWatch builds a
 * provider for the briroto context, starts it with a new listener on the briroto handler, then
 * asks for a refresh. On a change, calendarChanged reads the provider's events, stops it, and
 * calls a CalendarEventsMethod on the stored gateway and connection when events came back. The
 * stored provider field is read and stopped, not the callback argument.
 */
package com.briroto.android.rpc;

import com.briroto.android.hal.GCalendarListener;
import com.briroto.android.hal.GCalendarProvider;
import com.briroto.android.hal.GVector;
import com.briroto.android.hal.HalFactory;
import com.briroto.android.lib.GCalendarEvent;
import com.briroto.android.lib.GBrirotoPrivate;

class CalendarEventsListener implements GCalendarListener
{
    public static void startCalendarWatch(GMessageGateway gateway,
                                          GConnection connection,
                                          GBrirotoPrivate briroto)
    {
        GCalendarProvider provider = HalFactory.createCalendarProvider(briroto.getContextHolder().getContext());
        // Listener callbacks run on the briroto handler. refresh is called only after start, so
        // the listener is already in place.
        provider.start(new CalendarEventsListener(gateway, connection, briroto, provider),
                       briroto.getHandler());

        provider.refresh();
    }

    @Override
    public long getSnapshotLookback()
    {
        // Returns 3,600,000 ms, widened from int to long.
        return RpcConstants.MS_PER_HOUR;
    }

    @Override
    public long getSnapshotDuration()
    {
        // 16 hours
        return 57600000L;
    }

    @Override
    public void calendarChanged(GCalendarProvider calendarProvider)
    {
        GVector<GCalendarEvent> events = this.calendarProvider.getEvents();
        // Stopped on the first change whether or not events came back, and a null or empty list
        // sends nothing.
        this.calendarProvider.stop();

        if (events != null
            && events.size() != 0)
        {
            GRpcMethod method = new CalendarEventsMethod();
            // The ctx layout is briroto, then events.
            method.call(gateway, connection, RpcMessages.packParameters(_briroto, events));
        }
    }

    private CalendarEventsListener(GMessageGateway gateway,
                                   GConnection connection,
                                   GBrirotoPrivate briroto,
                                   GCalendarProvider calendarProvider)
    {
        this.gateway = gateway;
        this.connection = connection;
        this._briroto = briroto;
        this.calendarProvider = calendarProvider;
    }

    private GMessageGateway gateway;
    private GConnection     connection;
    private GBrirotoPrivate _briroto;
    private GCalendarProvider calendarProvider;
}
