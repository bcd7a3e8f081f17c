package com.briroto.android;

import com.briroto.android.api.BrirotoFactory;
import com.briroto.android.api.GInvite;
import com.briroto.android.api.GTicket;
import com.briroto.android.lib.SdkFixture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;

/**
 * The example (not a test): the SDK object against the API server stand-in sends a ticket with a
 * message and an invite, extends it and expires it, printing what came back each time.
 * mvn -q test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
    @Test
    public void run() throws Exception
    {
        SdkFixture sdk = new SdkFixture();
        GTicket ticket = BrirotoFactory.createTicket(30 * 60 * 1000, "On my way", null);
        ticket.addInvite(BrirotoFactory.createInvite(3, null, "ann@example.org"));
        sdk.briroto.getHistoryManager().sendTicket(ticket);
        sdk.settle();
        print("Sent", ticket);

        ticket.extend(15 * 60 * 1000);
        sdk.settle();
        print("Extended by 15 minutes", ticket);

        ticket.expire();
        sdk.settle();
        sdk.advance(1000);
        print("Expired", ticket);
        sdk.close();
    }

    private static void print(String what, GTicket ticket)
    {
        System.out.println(what + ": ticket " + ticket.getId() + ", state " + ticket.getState() + ", from " +
                           Instant.ofEpochMilli(ticket.getStartTime()) + " to " + Instant.ofEpochMilli(ticket.getExpireTime()) +
                           ", message \"" + ticket.getMessage() + "\"");
        for (int ii = 0; ii < ticket.getInvites().length(); ++ii)
        {
            GInvite invite = ticket.getInvites().at(ii);
            System.out.println("  invite " + invite.getCode() + " to " + invite.getAddress() + ", state " + invite.getState());
        }
    }
}
