/*
 * Exercises the device data readers from HalFactory against TableProvider, which runs real SQL
 * over in-memory tables: calendar events with filtered attendees, SMS inbox history followed by
 * live SMS broadcasts, the owner profile, and the column constants in ContactsSchema. Each test
 * registers tables under the authority its reader queries, then asserts on what the reader returns
 * or reports to its listener. Listener calls pile up in _heard, and await() runs the main looper
 * while results posted from other threads arrive.
 */
package com.briroto.android.hal;

import static com.briroto.android.hal.HalTestSupport.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import com.briroto.android.api.GInvite;
import com.briroto.android.lib.GCalendarEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DeviceDataTest
{
    /**
     * Holds what each test's listener heard; JUnit makes a new instance per test, so tests don't
     * share it.
     */
    private final List<Object> _heard = new ArrayList<Object>();

    @Test
    public void calendarEventsWithFilteredAttendees() throws Exception
    {
        // first the provider refuses (no tables): the listener still hears, and later refreshes run
        TableProvider calendar = TableProvider.register("com.android.calendar");
        GCalendarProvider provider = HalFactory.createCalendarProvider(app());
        GCalendarListener listener = new GCalendarListener()
        {
            // One hour of lookback (3600000 ms) and a sixteen hour window (57600000 ms).
            public long getSnapshotLookback() { return 3600000L; }
            public long getSnapshotDuration() { return 57600000L; }
            public void calendarChanged(GCalendarProvider p) { _heard.add(p.getEvents()); }
        };
        // With no tables registered the query fails, yet the listener is still called once and
        // getEvents() gives null.
        provider.start(listener, mainHandler());
        await(() -> _heard.size() == 1);
        assertEquals(asList((Object)null), _heard);

        // The title carries spaces that getSummary trims; event 2 is all-day with no location or
        // organizer.
        calendar.table("instances", "event_id, title, begin, eventTimezone, eventLocation, allDay, organizer, visible INTEGER",
                       new Object[] { 1, " Standup ", 7200000L, "UTC", "Room 1", 0, "boss@example.com", 1 },
                       new Object[] { 2, "Holiday", 9000000L, "UTC", null, 1, null, 1 });
        // Event 1's attendees are the owner in upper case, an email address, a resource calendar
        // address, a phone number and a value that is neither; event 3 has no instance row. Only
        // Ann and Bob's phone number survive, per the assertion further down.
        calendar.table("attendees", "event_id INTEGER, attendeeName, attendeeEmail",
                       new Object[] { 1, "Me", "ME@example.com" }, new Object[] { 1, "Ann", "ann@example.com" },
                       new Object[] { 1, "Room", "r1@resource.calendar.google.com" }, new Object[] { 1, "Bob", "+1 555 0100" },
                       new Object[] { 1, "Nobody", "nobody" }, new Object[] { 3, "Other", "other@example.com" });
        calendar.table("calendars", "account_name", new Object[] { "me@example.com" });
        provider.refresh();
        // The refresh finishes on another thread, so await runs the looper until the second
        // callback lands.
        await(() -> _heard.size() == 2);

        GVector<GCalendarEvent> events = provider.getEvents();
        assertEquals(2, events.size());
        GCalendarEvent standup = events.get(0);
        assertEquals("Standup", standup.getSummary());
        assertEquals("Room 1", standup.getLocation());
        assertFalse(standup.isAllDay());
        // The begin time is shifted by the default zone's offset at that instant: with an offset
        // of +3600000 the expected start is 7200000 - 3600000 = 3600000.
        assertEquals(7200000L - TimeZone.getDefault().getOffset(7200000L), standup.getStart());
        assertEquals("boss@example.com", standup.getOrganizer().getAddress());
        List<String> attendees = new ArrayList<String>();
        for (GInvite invite : standup.getAttendees())
        {
            attendees.add(invite.getType() + " " + invite.getAddress());
        }
        // The email attendee has type 3 and the phone attendee type 2.
        assertEquals(asList("3 ann@example.com", "2 +1 555 0100"), attendees);
        assertTrue(events.get(1).isAllDay());
        assertEquals(0, events.get(1).getAttendees().size());

        // a refresh while stopped fails for want of a listener; a new start still queries
        provider.stop();
        // With no listener the refresh's CalendarQueryThread ends without a callback; waiting
        // until no such thread is alive keeps it from racing the next start.
        provider.refresh();
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof CalendarQueryThread));
        provider.start(listener, mainHandler());
        // Starting again queries at once, giving a third callback that holds both events.
        await(() -> _heard.size() == 3);
        assertEquals(2, ((GVector<?>)_heard.get(2)).size());
    }

    @Test
    public void smsInboxSinceATimeThenIncoming()
    {
        // The rows are inserted out of date order.
        TableProvider.register("sms").table("inbox", "address, date, body",
                                            new Object[] { "+100", 100L, "old" }, new Object[] { "+300", 300L, "newest" },
                                            new Object[] { "+200", 200L, "newer" });
        GMessageListener listener = new GMessageListener()
        {
            public void messageReceived(boolean live, long time, String address, String body)
            {
                // Live messages record only whether their time lies over a second past now, not
                // the time itself.
                _heard.add(live ? (time > System.currentTimeMillis() + 1000) + " " + address + " " + body
                                : time + " " + address + " " + body);
            }

            public void lastMessageFound(GSmsReceiver receiver, long time)
            {
                // Any last time past 300 is recorded as "last now".
                _heard.add(time > 300 ? "last now" : "last " + time);
            }
        };
        GSmsReceiver sms = HalFactory.createSmsReceiver(app());
        // Starting from time 150 delivers only later rows, oldest first, then reports 300, the
        // newest, as the last message found.
        sms.start(150, listener);
        assertEquals(asList("200 +200 newer", "300 +300 newest", "last 300"), _heard);

        // a 3GPP SMS-DELIVER PDU: from +31641600986, 7-bit text "How are you?"
        String hex = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";
        // Two hex digits make each byte, parsed in base 16: "07" becomes 7.
        byte[] pdu = new byte[hex.length() / 2];
        for (int i = 0; i < pdu.length; i++)
        {
            pdu[i] = (byte)Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // The pdus extra carries an array holding the one PDU.
        Intent received = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] { pdu });
        _heard.clear();
        // The live message arrives with a time over a second ahead of now, and "last now" follows
        // it; after stop the same broadcast adds nothing.
        app().sendBroadcast(received);
        idle();
        sms.stop();
        app().sendBroadcast(received);
        idle();
        assertEquals(asList("true +31641600986 How are you?", "last now"), _heard);
    }

    @Test
    public void ownerProfileNameAndAvatar()
    {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 2 by 2 PNG gives the photo URI real image bytes to decode.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://photos/me");
        shadowOf(app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        TableProvider.register("com.android.contacts").table("profile", "display_name, photo_uri",
                                                             new Object[] { "Pat Owner", photo.toString() });
        GUserProfile profile = HalFactory.createUserProfile(app());
        // fetch reads the name and the photo from the profile table and succeeds.
        assertTrue(profile.fetch());
        assertEquals("Pat Owner", profile.getName());
        assertTrue(profile.getAvatar() instanceof AndroidDrawable);

        // Without READ_PROFILE in the manifest, fetch returns false.
        revoke("android.permission.READ_PROFILE");
        assertFalse(HalFactory.createUserProfile(app()).fetch());
    }

    @Test
    public void contactColumnsServeTheLookups()
    {
        // Runs before the queries that use ContactsSchema's projections and column indexes.
        ContactsSchema.loadContactColumns();
        TableProvider.register("com.android.contacts").table("data", "_id, contact_id, display_name, data1, data2, data3",
                                                             new Object[] { 1, 5, "Ann", "+1 555 0100", 2, null },
                                                             new Object[] { 2, 7, "Ann", "Ann@Example.com", 1, "work" });
        Cursor cursor = app().getContentResolver().query(ContactsSchema.EMAIL_CONTENT_URI, ContactsSchema.EMAIL_PROJECTION,
                                                         ContactsSchema.EMAIL_SELECTION, new String[] { "ann@example.COM" },
                                                         ContactsSchema.EMAIL_SORT_ORDER);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(7, cursor.getLong(ContactsSchema.COL_CONTACT_ID));
        assertEquals("Ann", cursor.getString(ContactsSchema.COL_DISPLAY_NAME));
        // Type 1 and the label "work" come from data2 and data3 of the matching row.
        assertEquals(1, cursor.getInt(ContactsSchema.COL_TYPE));
        assertEquals("work", cursor.getString(ContactsSchema.COL_LABEL));
        assertEquals("Ann@Example.com", cursor.getString(ContactsSchema.COL_VALUE));

        // With no selection, the first row returned holds the phone number.
        cursor = app().getContentResolver().query(ContactsSchema.PHONE_CONTENT_URI, ContactsSchema.PHONE_PROJECTION,
                                                  null, null, ContactsSchema.PHONE_SORT_ORDER);
        cursor.moveToFirst();
        assertEquals("+1 555 0100", cursor.getString(ContactsSchema.COL_VALUE));
        assertEquals("_id", ContactsSchema.PHONE_LOOKUP_PROJECTION[ContactsSchema.COL_CONTACT_ID]);
        assertEquals("LOWER(data1) == LOWER(?)", ContactsSchema.POSTAL_SELECTION);
    }
}
