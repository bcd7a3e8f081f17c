/*
 * Carries calendar events over RPC. On the provider side, call encodes each event of the context
 * array as an object with summary, all_day, start, location, organizer and optional attendees, and
 * sends them as body.events. On the consumer side, handle reads the same keys back into calendar
 * events and raises them on the sink in one call. The keys written in call and read in handle must
 * stay in step.
 */
package com.briroto.android.rpc;

import com.briroto.android.api.GEventSink;
import com.briroto.android.api.GInvite;
import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GArray;
import com.briroto.android.core.GPrimitive;
import com.briroto.android.hal.GVector;
import com.briroto.android.hal.Helpers;
import com.briroto.android.lib.GCalendarEvent;
import com.briroto.android.lib.LibFactory;
import com.briroto.android.lib.Primitive;

/**
 * The provider sends its calendar snapshot. The consumer rebuilds the events and raises
 * CONSUMER_MESSAGE_CALENDAR_EVENTS with them.
 */
class CalendarEventsMethod implements GRpcMethod
{
    @Override
    public String getName()
    {
        // The same name labels the outgoing message through createMessage.
        return Helpers.staticString("calendar_events");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void call(GMessageGateway gateway, GConnection connection, GArray<Object> ctx)
    {
        // The ctx layout is briroto, then the events.
        GArray<GCalendarEvent> events = (GArray<GCalendarEvent>)ctx.at(RpcMessages.PROVIDER_PARAM_0);

        GPrimitive list = CoreFactory.createPrimitive(Primitive.ARRAY);
        for (int ii = 0; ii < events.length(); ++ii)
        {
            GCalendarEvent event = events.at(ii);
            GPrimitive p = CoreFactory.createPrimitive(Primitive.OBJECT);
            p.put(Helpers.staticString("summary"), event.getSummary());
            p.put(Helpers.staticString("all_day"), event.isAllDay());
            p.put(Helpers.staticString("start"), event.getStart());
            p.put(Helpers.staticString("location"), event.getLocation());
            // Invites go through TicketSerializer, whose decodeInvite reads them back in handle.
            p.put(Helpers.staticString("organizer"), TicketSerializer.encodeInvite(event.getOrganizer()));
            // Attendees may be null, and then the key is left out.
            if (event.getAttendees() != null)
            {
                GPrimitive attendees = CoreFactory.createPrimitive(Primitive.ARRAY);
                for (GInvite attendee : event.getAttendees())
                {
                    // Attendee order is kept, since handle appends them in array order.
                    attendees.put(TicketSerializer.encodeInvite(attendee));
                }
                p.put(Helpers.staticString("attendees"), attendees);
            }
            list.put(p);
        }

        // The message wraps body, which wraps the events list: {"body":{"events":[...]}}, plus
        // whatever createMessage adds.
        GPrimitive message = RpcMessages.createMessage(getName());
        GPrimitive body = CoreFactory.createPrimitive(Primitive.OBJECT);
        body.put(Helpers.staticString("events"), list);
        message.put(Helpers.staticString("body"), body);

        gateway.sendData(connection, message);
    }

    @Override
    public void handle(GMessageGateway gateway, GConnection connection, GPrimitive message, GArray<Object> ctx)
    {
        // The sink comes from the consumer's context.
        GEventSink sink = RpcMessages.consumerUnpackSink(ctx);
        GPrimitive body = message.get(Helpers.staticString("body"));
        // Without a body or an events list, nothing is raised.
        GPrimitive list = (body == null) ? null : body.get(Helpers.staticString("events"));
        if (list != null)
        {
            GVector<GCalendarEvent> events = new GVector<GCalendarEvent>(list.size());
            for (int ii = 0; ii < list.size(); ++ii)
            {
                GPrimitive p = list.get(ii);
                // A missing "attendees" key leaves null, so an event sent without attendees
                // arrives without them, not with an empty list.
                GVector<GInvite> attendees = null;
                GPrimitive encodedAttendees = p.get(Helpers.staticString("attendees"));
                if (encodedAttendees != null)
                {
                    attendees = new GVector<GInvite>(encodedAttendees.size());
                    for (int jj = 0; jj < encodedAttendees.size(); ++jj)
                    {
                        attendees.addElement(TicketSerializer.decodeInvite(encodedAttendees.get(jj)));
                    }
                }
                // Each field is read by the key it was written under: all_day as a boolean and
                // start as a long.
                events.addElement(LibFactory.createCalendarEvent(p.getString(Helpers.staticString("summary")),
                                                                 p.getBool(Helpers.staticString("all_day")),
                                                                 p.getLong(Helpers.staticString("start")),
                                                                 p.getString(Helpers.staticString("location")),
                                                                 TicketSerializer.decodeInvite(p.get(Helpers.staticString("organizer"))),
                                                                 attendees));
            }
            // The whole list goes in one eventsOccurred call with a null source; an empty list is
            // still raised.
            sink.eventsOccurred(null, RpcEvents.LISTENER_CONSUMER, RpcEvents.CONSUMER_MESSAGE_CALENDAR_EVENTS, events);
        }
    }
}
