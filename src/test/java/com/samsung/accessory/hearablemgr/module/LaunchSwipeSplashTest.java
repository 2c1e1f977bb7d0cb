/*
 * Seeds a host device table row, a bonded Bluetooth device and the launch preferences, then starts
 * LaunchActivity in launch mode 1012. It checks the splash indicator and the delayed hand-off to
 * home. The clock is advanced by hand, so the hand-off runs only when the main looper is idled.
 */
package com.samsung.accessory.hearablemgr.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;

import app.device.HostDeviceTable;
import app.prefs.BaseScreen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class LaunchSwipeSplashTest {
    // Swipe launch: a dot per listed earbuds, the current one selected, then the home screen.
    @Test
    public void swipeLaunchShowsOneDotPerEarbudsThenOpensHome() {
        // One row goes into the host device table through the app's content resolver, at the URI
        // HostDeviceTable.install() returns. The single dot asserted below matches this one row.
        String address = "AA:BB:CC:DD:EE:FF";
        ContentValues row = new ContentValues();
        row.put("bt_id", address);
        row.put("package_name", "com.samsung.accessory.zenithmgr");
        row.put("device_name", "Buds");
        RuntimeEnvironment.getApplication().getContentResolver().insert(HostDeviceTable.install(), row);
        // The bond state is set on the shadow device with the same address the row and the
        // last-address preference use.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)).setBondState(BluetoothDevice.BOND_BONDED);
        BaseScreen.putPreference("launch_activity.last_bt_address", address, "manager", false);
        BaseScreen.putBooleanPreference("preference_setup_wizard.done", true);

        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("launch_mode", 1012);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        // splashIndicatorLayout is read straight from the activity field. With one row its only
        // child is index 0, and that child is selected because the row's address is also the
        // stored last address.
        assertEquals(1, activity.splashIndicatorLayout.getChildCount());
        assertTrue(activity.splashIndicatorLayout.getChildAt(0).isSelected());

        // Idling 200 ms of fake time on the main looper runs the posted hand-off, so the splash
        // waits on the looper clock and not on real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
