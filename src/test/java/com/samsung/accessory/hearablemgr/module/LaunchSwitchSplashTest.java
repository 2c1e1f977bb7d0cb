/*
 * Stores a device alias and the launch preferences, then starts LaunchActivity in launch mode
 * 1006. It checks that the splash shows the device's name and holds off any hand-off until 200 ms
 * of main-looper time have passed.
 */
package com.samsung.accessory.hearablemgr.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;

import app.prefs.BaseScreen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class LaunchSwitchSplashTest {
    // Switch launch: the splash names the earbuds, then the home screen opens 200 ms later.
    @Test
    public void switchLaunchShowsTheSplashThenOpensHome() {
        String address = "11:22:33:44:55:66";
        // The alias set on the shadow Bluetooth device for this address is the name the splash is
        // expected to show below.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)).setAlias("Buds");
        BaseScreen.putPreference("launch_activity.last_bt_address", address, "manager", false);
        BaseScreen.putBooleanPreference("preference_setup_wizard.done", true);

        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("launch_mode", 1006);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        // Right after setup nothing has been started and the activity is still open. That shows
        // the hand-off is posted with a delay and not run during creation.
        assertEquals("Buds", ((TextView) activity.findViewById(R.id.device_name_text)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // idleFor moves the main looper's clock forward 200 ms and runs what has become due,
        // including the posted start of HomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
