package app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.module.aboutmenu.EnhancementAmbientVolumeActivity;

import java.time.Duration;

import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// One test a class: the app's own Application is started, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class ExtraAmbientUpdateReceiverTest {
    private static final String UPDATED = "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTRA_HIGH_AMBIENT_UPDATED";

    // The earbuds switch extra-high ambient on and off: the screen's receiver follows with its
    // switch, the levels are raised and then restored from the saved ones, and nothing is sent back.
    @Test
    public void earbudsUpdateMovesTheSwitchWithoutSendingItBack() {
        BaseScreen.putPreference("launch_activity.last_bt_address", "AA:BB:CC:DD:EE:FF", "manager", false);
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        info.wearingL = true;
        info.wearingR = true;
        info.ambientLevelLeft = 1;
        info.ambientLevelRight = 2;
        ActivityController<EnhancementAmbientVolumeActivity> controller = Robolectric.buildActivity(EnhancementAmbientVolumeActivity.class);
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        EnhancementAmbientVolumeActivity activity = controller.setup().get();
        assertFalse(activity.extraAmbientSwitch.isChecked());
        int noiseControls = info.noiseControls;

        info.extraHighAmbient = true;
        Util.sendPermissionBroadcast(activity, new Intent(UPDATED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.extraAmbientSwitch.isChecked());
        assertEquals(4, info.ambientLevelLeft);
        assertEquals(4, info.ambientLevelRight);
        assertFalse(activity.skipSend);
        // the ambient mode the screen sends after a user's change was not sent
        assertEquals(noiseControls, info.noiseControls);

        info.extraHighAmbient = false;
        Util.sendPermissionBroadcast(activity, new Intent(UPDATED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.extraAmbientSwitch.isChecked());
        assertEquals(1, info.ambientLevelLeft);
        assertEquals(2, info.ambientLevelRight);
        assertEquals(noiseControls, info.noiseControls);
    }
}
