/*
 * Checks that the about-the-earbuds screen fills its views from the process-wide EarBudsInfo, and
 * from the name of the Bluetooth device at EarbudsLink.ADDRESS, once the earbuds are connected.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NordaVioActivityAboutTest {
    // About the earbuds shows the connected earbuds' serial numbers and software version.
    @Test
    public void showsTheSerialNumbersAndSoftwareVersion() throws Exception {
        EarbudsLink.connect();
        // EarBudsInfo is shared through Application.coreService, so values written here before
        // setup are the ones the activity reads when it builds its views.
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        info.serialNumber_left = "RFAL1";
        info.serialNumber_right = "RFAR2";
        info.deviceSWVer = "R510XXU0AYA1";
        // The name is set on Robolectric's shadow of the device at EarbudsLink.ADDRESS, the
        // address the link connected, and deviceNameText is expected to show it.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(EarbudsLink.ADDRESS)).setName("Buds");
        NordaVioActivity activity = Robolectric.buildActivity(NordaVioActivity.class).setup().get();

        assertEquals("Buds", activity.deviceNameText.getText().toString());
        assertEquals("RFAL1", activity.leftSerialNumber.getText().toString());
        assertEquals("RFAR2", activity.rightSerialNumber.getText().toString());
        // The left serial row must be VISIBLE, not just filled in.
        assertEquals(View.VISIBLE, activity.layoutLeftSerialNumber.getVisibility());
        assertEquals(activity.getString(R.string.earbuds_version) + " : R510XXU0AYA1", activity.softwareVersionText.getText().toString());
    }
}
