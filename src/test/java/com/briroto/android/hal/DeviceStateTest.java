/*
 * Tests the device state parts of hal under Robolectric: battery broadcasts and the wake lock,
 * wifi connect and disconnect broadcasts, reachability with and without the network state
 * permission, the manifest checks of GContextHolder, and the handler timer. Broadcasts go out
 * through sendBroadcast and reach receivers only once idle() runs the main looper. Permissions,
 * receivers and services are removed through the shadow package manager to drive the failing
 * branches.
 */
package com.briroto.android.hal;

import static com.briroto.android.hal.HalTestSupport.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.PowerManager;

import com.briroto.android.api.GBriroto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DeviceStateTest
{
    /**
     * Each listener call is appended here as text, in arrival order.
     */
    private final List<String> _heard = new ArrayList<String>();

    /**
     * Builds a battery changed intent with level, scale, plugged and present extras.
     */
    private static Intent battery(int level, int scale, int plugged, boolean present)
    {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
            .putExtra(BatteryManager.EXTRA_PRESENT, present);
    }

    private static NetworkInfo network(NetworkInfo.State state)
    {
        // A wifi NetworkInfo, available, in the given state.
        return ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    @Test
    public void batteryBroadcastsAndWakeLock()
    {
        GBatteryProvider battery = HalFactory.createBatteryProvider(app());
        battery.setBatteryListener((level, plugged, present) -> _heard.add(level + " " + plugged + " " + present));
        battery.start();
        // Before any broadcast the level reads -1.
        assertEquals(-1, battery.getLevel());

        // level 3 of 5 on USB, "absent" yet reporting a level
        app().sendBroadcast(battery(3, 5, BatteryManager.BATTERY_PLUGGED_USB, false));
        idle();
        // Level 3 of scale 5 gives 3 * 100 / 5 = 60 percent; USB counts as plugged, and the next
        // broadcast, level 0 with nothing plugged and present false, reads as absent.
        assertEquals(60, battery.getLevel());
        assertTrue(battery.isPlugged() && battery.isPresent());
        app().sendBroadcast(battery(0, 100, 0, false));
        idle();
        // The listener heard each change once, in order.
        assertEquals(asList("60 true true", "0 false false"), _heard);

        battery.acquireWakeLock();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // The tag joins a fixed prefix with the package name.
        assertEquals("Briroto-com.briroto.android", shadowOf(lock).getTag());
        // stop releases the wake lock and stops listening, so the later broadcast adds nothing.
        battery.stop();
        assertFalse(lock.isHeld());
        app().sendBroadcast(battery(50, 100, 0, true));
        idle();
        assertEquals(2, _heard.size());
    }

    @Test
    public void wifiConnectedAndDisconnected()
    {
        // The provider takes SSID and BSSID from this connection info when a connected broadcast
        // arrives; the SSID comes back in quotes.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf((WifiManager)app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        GWifiListener listener = new GWifiListener()
        {
            public void connected(GWifiInfo wifi) { _heard.add(wifi.getSSID() + " " + wifi.getBSSID()); }
            // On disconnect the listener gets null, recorded as "off null".
            public void disconnected(GWifiInfo wifi) { _heard.add("off " + wifi); }
        };
        Intent connected = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_NETWORK_INFO, network(NetworkInfo.State.CONNECTED));
        Intent disconnected = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_NETWORK_INFO, network(NetworkInfo.State.DISCONNECTED));

        GWifiProvider wifi = HalFactory.createWifiProvider(app());
        wifi.start(listener);
        app().sendBroadcast(connected);
        app().sendBroadcast(disconnected);
        idle();
        // While stopped the connected broadcast goes unheard; a new start hears it again.
        wifi.stop();
        app().sendBroadcast(connected);
        idle();
        wifi.start(listener);
        app().sendBroadcast(connected);
        idle();
        assertEquals(asList("\"home\" 00:11:22:33:44:55", "off null", "\"home\" 00:11:22:33:44:55"), _heard);
        // getConnectionInfo gives the quoted SSID with the BSSID.
        assertTrue(new WifiInfoData("\"home\"", "00:11:22:33:44:55").isEqual(wifi.getConnectionInfo()));
    }

    @Test
    public void reachabilityWithAndWithoutNetworkState()
    {
        HalFactory.createContextHolder(app());
        ConnectivityManager manager = (ConnectivityManager)app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        // A new probe with no active network reports not connected, while a CONNECTING network
        // already counts as connected.
        ConnectivityChecker.checker = new ConnectivityProbe();
        assertFalse(ConnectivityChecker.isConnected());
        shadowOf(manager).setActiveNetworkInfo(network(NetworkInfo.State.CONNECTING));
        assertTrue(ConnectivityChecker.isConnected());

        // without the permission every answer is "connected"
        revoke("android.permission.ACCESS_NETWORK_STATE");
        shadowOf(manager).setActiveNetworkInfo(null);
        ConnectivityChecker.checker = new ConnectivityProbe();
        assertTrue(ConnectivityChecker.isConnected());
        // Building a probe without the permission leaves a NoopConnectivityCheck in the checker
        // field.
        assertTrue(ConnectivityChecker.checker instanceof NoopConnectivityCheck);
    }

    @Test
    public void manifestChecks()
    {
        GContextHolder holder = HalFactory.createContextHolder(app());
        GBriroto sharing = briroto(true);
        GBriroto alone = briroto(false);
        // Both checks pass while the manifest still has its receiver, service and permissions.
        holder.verifyFullConfiguration(sharing);
        holder.verifyLiteConfiguration(sharing);

        PackageManager pm = app().getPackageManager();
        // Without AuthReceiver the full check still passes for alone but throws for sharing.
        shadowOf(pm).removeReceiver(new ComponentName(app(), AuthReceiver.class));
        holder.verifyFullConfiguration(alone);
        assertThrows(BrirotoException.class, () -> holder.verifyFullConfiguration(sharing));
        // Without BrirotoService even the lite check fails.
        shadowOf(pm).removeService(new ComponentName(app(), BrirotoService.class));
        assertThrows(BrirotoException.class, () -> holder.verifyLiteConfiguration(alone));
        // Without INTERNET the full check fails for alone too.
        revoke("android.permission.INTERNET");
        assertThrows(BrirotoException.class, () -> holder.verifyFullConfiguration(alone));
    }

    /**
     * Every method of the proxy returns the given boolean, so sharing answers true and alone
     * false.
     */
    private static GBriroto briroto(boolean sharing)
    {
        return (GBriroto)Proxy.newProxyInstance(GBriroto.class.getClassLoader(), new Class<?>[] { GBriroto.class },
                                                (proxy, method, args) -> sharing);
    }

    @Test
    public void handlerTimerRepeatsUntilStopped()
    {
        int[] runs = { 0 };
        // Runs the task every 1000 ms on the main looper.
        GTimer timer = HalFactory.createTimer(() -> runs[0]++, 1000, mainHandler());
        timer.start();
        // 3500 ms of looper time covers the runs at 1000, 2000 and 3000 ms: three in all.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals(3, runs[0]);
        timer.stop();
        // After stop, 5000 more ms bring no further run.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(3, runs[0]);
    }
}
