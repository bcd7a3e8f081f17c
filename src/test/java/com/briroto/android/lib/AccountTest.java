/*
 * Tests how an SDK instance from SdkFixture sends account changes to other apps over a broadcast
 * and accepts them back, how instances with account sharing enabled get an account from another
 * app or from their own API key after a timeout, and how AccountImportProvider hands account data
 * to its listener. Each test starts from a settled fixture and closes it afterwards. account()
 * polls the private _account field while running the main looper, because the account arrives
 * asynchronously.
 */
package com.briroto.android.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;

import com.briroto.android.api.BrirotoFactory;
import com.briroto.android.api.GTicket;
import com.briroto.android.core.CoreFactory;
import com.briroto.android.core.GPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Account-change sync between apps, account sharing, and the account import provider.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest
{
    private final Application app = RuntimeEnvironment.getApplication();
    private SdkFixture sdk;

    @Before
    public void setUp() throws Exception
    {
        // Settling lets the fixture finish starting before each test.
        sdk = new SdkFixture();
        sdk.settle();
    }

    @After
    public void tearDown()
    {
        sdk.close();
    }

    /**
     * Tries up to 1000 times, 5 ms apart, about five seconds, running the main looper each time;
     * returns null if no account arrived by then.
     */
    private static GPrimitive account(GBrirotoPrivate briroto) throws InterruptedException
    {
        for (int ii = 0; ii < 1000 && ((BrirotoImpl)briroto)._account == null; ++ii)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return ((BrirotoImpl)briroto)._account;
    }

    /**
     * The own change goes out and comes back to its own package, which ignores it; of two changes
     * from another package only the one with the same account hash reaches sync.
     */
    @Test
    public void changeFromOtherAppOfSameAccountReachesSync() throws Exception
    {
        List<Integer> synced = new ArrayList<Integer>();
        // Records only type 1 events with a null arg, keeping the detail, which the assertion
        // shows to be the flags of the change.
        sdk.briroto.addListener((b, type, detail, arg) -> { if (type == 1 && arg == null) synced.add(detail); });
        GTicket t = BrirotoFactory.createTicket(600000, "m", null);
        sdk.briroto.getHistoryManager().sendTicket(t);
        sdk.settle();

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The last broadcast after sending a ticket is the account change, with flags 524288.
        Intent own = sent.get(sent.size() - 1);
        assertEquals("com.briroto.android.hal.acc.CHANGED", own.getAction());
        assertEquals(524288, own.getIntExtra("flags", 0));
        // Two copies from another package: one with a different account, which is ignored, and one
        // with the same account and flags 32768, which reaches the listener. The own broadcast is
        // ignored too, so only 32768 is synced.
        app.sendBroadcast(new Intent(own).putExtra("package", "com.other.app").putExtra("account", "other"));
        app.sendBroadcast(new Intent(own).putExtra("package", "com.other.app").putExtra("flags", 32768));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(32768), synced);
    }

    /**
     * a asks, none answers: after the timeout it takes the user of its API key. b asks and gets
     * a's account from a's AuthReceiver before any timeout.
     */
    @Test
    public void accountSharedByAnotherAppElseOwnAfterTimeout() throws Exception
    {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] { new Signature("0102") };
        GBrirotoPrivate a = LibFactory.createBriroto(app, sdk.briroto.getBaseUrl(), "key-1");
        a.setAccountSharingEnabled(true);
        a.start();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after start no app has answered, so a has no account yet.
        assertNull(((BrirotoImpl)a)._account);
        // Five seconds of looper time let a's request time out; a then holds the same account id
        // as the fixture's instance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String id = account(a).getString("id");
        assertEquals(((BrirotoImpl)sdk.briroto)._account.getString("id"), id);

        GBrirotoPrivate b = LibFactory.createBriroto(app, sdk.briroto.getBaseUrl(), "key-1");
        b.setAccountSharingEnabled(true);
        b.start();
        // b gets a's account without advancing the looper clock, so the answer comes before any
        // timeout.
        assertEquals(id, account(b).getString("id"));
        a.stop();
        b.stop();
    }

    @Test
    public void importProviderDeliversOnHandler() throws Exception
    {
        GPrimitive data = CoreFactory.createPrimitive(Primitive.OBJECT);
        data.put("id", "u9");
        AccountImportProvider provider = new AccountImportProvider(sdk.briroto.getHandler(), data);
        // With no listener set, create returns false.
        assertFalse(provider.create("t"));
        provider.setAccountListener((BrirotoImpl)sdk.briroto);
        assertTrue(provider.create("t"));
        // The data is posted to the handler, so it is not set yet; after idle the very same object
        // is the account.
        assertNotSame(data, ((BrirotoImpl)sdk.briroto)._account);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(data, ((BrirotoImpl)sdk.briroto)._account);
    }
}
