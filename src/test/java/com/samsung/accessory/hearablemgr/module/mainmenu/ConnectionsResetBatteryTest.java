package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class ConnectionsResetBatteryTest {
    // Reset needs an earbud at 15 percent: below it the connections screen warns, above it offers the reset.
    @Test
    public void resetIsOfferedOnlyWithEnoughBattery() throws Exception {
        EarbudsLink.connect();
        EarbudsLink.sendExtendedStatus(10, 12);
        ConnectionsActivity activity = Robolectric.buildActivity(ConnectionsActivity.class).setup().get();

        activity.findViewById(R.id.layout_reset).performClick();
        assertNull(activity.currentDialog);
        assertEquals(activity.getString(R.string.battery_low_dialog_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        EarbudsLink.sendExtendedStatus(10, 60);
        EarbudsLink.await(() -> Application.coreService.getEarBudsInfo().batteryR == 60);
        activity.findViewById(R.id.layout_reset).performClick();
        assertNotNull(activity.currentDialog.findViewById(R.id.button_reset));
    }
}
