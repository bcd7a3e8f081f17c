/*
 * Checks the activity provider from HalFactory under Robolectric: it reports no support until a
 * package named com.google.android.gms with version code 4000000 is installed, then delivers
 * detections sent through ActivityRecognitionClient.sendDetectedActivity to each registered
 * listener until that listener is removed. Each send is followed by idle() so the delivery runs on
 * the main looper before the lists are checked.
 */
package com.briroto.android.hal;

import static com.briroto.android.hal.HalTestSupport.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.google.android.gms.location.ActivityRecognitionClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityRecognitionTest
{
    @Test
    public void detectedActivitiesReachListeners()
    {
        // With no such package installed, support is reported false.
        assertFalse(HalFactory.createActivityProvider(app()).isSupported());
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        services.versionCode = 4000000;
        shadowOf(app().getPackageManager()).installPackage(services);

        List<String> heard = new ArrayList<String>();
        GActivityListener listener = (type, confidence) -> heard.add(type + " " + confidence);
        GActivityProvider provider = HalFactory.createActivityProvider(app());
        assertTrue(provider.isSupported());
        provider.registerUpdates(listener, 60000);
        idle();
        // Detection type 2 reaches the listener as type 3, per the assertion below; the send after
        // removeUpdates must not be heard.
        ActivityRecognitionClient.sendDetectedActivity(2, 80);
        idle();
        provider.removeUpdates(listener);
        ActivityRecognitionClient.sendDetectedActivity(3, 90);
        idle();
        assertEquals(asList("3 80"), heard);
        // Removing the only listener must also unregister the ActivityResultReceiver from the app.
        assertTrue(shadowOf(app()).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver instanceof ActivityResultReceiver));

        // connects again for a new listener
        provider.registerUpdates(listener, 60000);
        idle();
        ActivityRecognitionClient.sendDetectedActivity(0, 70);
        idle();
        // Type 0 is heard as type 1 after registering again.
        assertEquals(asList("3 80", "1 70"), heard);
        provider.removeUpdates(listener);

        // two listeners hear each detection once; removing one leaves the other its updates
        List<String> other = new ArrayList<String>();
        GActivityListener second = (type, confidence) -> other.add(type + " " + confidence);
        provider.registerUpdates(listener, 60000);
        provider.registerUpdates(second, 30000);
        idle();
        // Both listeners hear 5 50; once the first is removed only the second hears the next send,
        // type 1 delivered as 2.
        ActivityRecognitionClient.sendDetectedActivity(5, 50);
        idle();
        provider.removeUpdates(listener);
        ActivityRecognitionClient.sendDetectedActivity(1, 60);
        idle();
        assertEquals(asList("3 80", "1 70", "5 50"), heard);
        assertEquals(asList("5 50", "2 60"), other);
        provider.removeUpdates(second);

        // With the activity recognition permission dropped from the manifest, a new provider
        // reports no support even though the package is still installed.
        revoke("com.google.android.gms.permission.ACTIVITY_RECOGNITION");
        assertFalse(HalFactory.createActivityProvider(app()).isSupported());
    }
}
