/*
 * Tests TicketLiteWrapper, the lite facade over a ticket, and the ModifyWizardActivity its modify
 * call opens. The first test checks duration changes, which invites the facade accepts, and how
 * its invite array follows the ticket's invites. The second sends a ticket through the fixture,
 * opens the wizard with the intent modify starts, clicks its buttons, and checks the result on the
 * ticket, on the fixture's server and in the log, plus the clearing of the key held in
 * BrirotoHolder.
 */
package com.briroto.android.lib;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.briroto.android.R;
import com.briroto.android.core.GArray;
import com.briroto.android.hal.ModifyWizardActivity;
import com.briroto.android.kit.send.BrirotoHolder;
import com.briroto.android.lite.GInviteLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lite ticket facade and its modify wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class LiteTicketTest
{
    @Test
    public void liteFacadeFollowsItsTicket()
    {
        TicketLiteWrapper lite = new TicketLiteWrapper(600000, "Hi", null);
        GArray<GInviteLite> invites = lite.getInvites();
        // 600000 plus 15 minutes (900000) gives 1500000.
        lite.add15Minutes();
        assertEquals(1500000, lite.getTicket().getDuration());

        // Type 2 with an empty address and type 5 with "x" are refused; type 3 with an address and
        // type 6 with none are accepted.
        assertFalse(lite.addInvite(2, null, ""));
        assertFalse(lite.addInvite(5, null, "x"));
        assertTrue(lite.addInvite(3, null, "ann@x.org"));
        assertTrue(lite.addInvite(6, null, null));
        // The array fetched earlier is the same object and now holds the two accepted invites.
        assertSame(invites, lite.getInvites());
        assertEquals(2, invites.length());
        GInviteLite first = invites.at(0);
        // getInviteLite maps the ticket's first invite to the array's first lite invite, and the
        // two lite invites are distinct.
        assertSame(first, lite.getInviteLite(lite.getTicket().getInvites().at(0)));
        assertNotSame(first, invites.at(1));

        // expire brings the duration to 0.
        lite.expire();
        assertEquals(0, lite.getTicket().getDuration());
    }

    @Test
    public void modifyOpensWizardWhoseChoiceChangesPostedTicket() throws Exception
    {
        SdkFixture sdk = new SdkFixture();
        try
        {
            TicketLite lite = LibFactory.createTicketLite(600000, "Hi", null);
            // modify fails while the ticket is not sent.
            assertFalse(lite.modify(16));
            assertTrue(sdk.briroto.getHistoryManager().sendTicket((GTicketPrivate)lite.getTicket()));
            sdk.settle();
            long end = lite.getExpireTime();

            // Once sent, modify(16) starts ModifyWizardActivity with a key under which
            // BrirotoHolder holds the ticket.
            assertTrue(lite.modify(16));
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ModifyWizardActivity.class.getName(), intent.getComponent().getClassName());
            String key = intent.getStringExtra("com.briroto.android.hal.KEY");
            assertSame(lite.getTicket(), BrirotoHolder.instance().getTicket(key));

            ModifyWizardActivity screen = Robolectric.buildActivity(ModifyWizardActivity.class, intent).setup().get();
            // In this wizard the set message button is hidden; the add time button is clicked.
            assertEquals(View.GONE, screen.findViewById(R.id.briroto_set_message).getVisibility());
            screen.findViewById(R.id.briroto_add_time).performClick();
            sdk.settle();

            // The end moves at least 900000 ms past the earlier one, and the server's end_time
            // matches it.
            assertTrue(lite.getExpireTime() >= end + 900000);
            assertEquals(sdk.server.ticket(lite.getTicket().getId()).getLong("end_time"), lite.getExpireTime());
            // After the choice the key's ticket and control listener are cleared and the wizard
            // finishes.
            assertNull(BrirotoHolder.instance().getTicket(key));
            assertNull(BrirotoHolder.instance().getControlListener(key));
            assertTrue(screen.isFinishing());

            // An empty message changes nothing, here or on the server, and the wizard cancels.
            List<String> log = new ArrayList<String>();
            // Gathers messages logged on the "Briroto" logger to find the cancel record.
            Handler heard = new Handler()
            {
                public void publish(LogRecord record) { log.add(record.getMessage()); }
                public void flush() { }
                public void close() { }
            };
            Logger.getLogger("Briroto").addHandler(heard);
            assertTrue(lite.modify(0x20));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ActivityController<ModifyWizardActivity> wizard = Robolectric.buildActivity(ModifyWizardActivity.class, intent).setup();
            ((EditText)wizard.get().findViewById(R.id.briroto_message)).setText("");
            wizard.get().findViewById(R.id.briroto_set_message).performClick();
            // The wizard is torn down after the empty message; the ticket and the server keep "Hi"
            // and the log holds ticket.modify=cancelled.
            wizard.pause().stop().destroy();
            sdk.settle();
            assertEquals("Hi", lite.getMessage());
            assertEquals("Hi", sdk.server.ticket(lite.getTicket().getId()).get("properties").get("0").getString("message"));
            Logger.getLogger("Briroto").removeHandler(heard);
            assertTrue(log.stream().anyMatch(line -> line.contains("ticket.modify=cancelled")));

            lite.expire();
            // After expire, modify returns false again.
            assertFalse(lite.modify(16));
        }
        finally
        {
            sdk.close();
        }
    }
}
