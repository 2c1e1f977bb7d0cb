/*
 * Checks the reasons capsule actions give when they cannot run: an unknown action, earbuds that
 * are not worn, and a dropped connection. In the wearing case, both placements are set to 3 on the
 * earbud, and the test waits until the app's shared EarBudsInfo shows them. It then flips
 * noiseControlsWithOneEarbud on that same info to choose which reason comes back.
 */
package app.welnetix.action;

import static app.welnetix.action.Assistant.act;
import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothProfile;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class CapsuleActionsRefusedTest {
    // An unknown action is not supported; noise control with both earbuds in the case gives the
    // wearing reason the one-earbud setting calls for; disconnected earbuds refuse every action.
    @Test
    public void actionsAnswerWhyTheyCannotRun() throws Exception {
        StandInEarbudLink.connect();
        assertEquals("{\"result\":\"failure\",\"more_info\":\"not_supported\"}", act("OpenTheCase"));

        StandInEarbudLink.earbud.placementLeft = 3;
        StandInEarbudLink.earbud.placementRight = 3;
        StandInEarbudLink.earbud.setBattery(80, 70, 60);
        EarBudsInfo info = Application.coreService.getEarBudsInfo();
        StandInEarbudLink.await(() -> info.placementL == 3 && info.placementR == 3);
        // With the one-earbud option on, the reason is not_wearing; with it off, the reason is
        // not_both_wearing; each reply names the feature asked for.
        info.noiseControlsWithOneEarbud = true;
        assertEquals("{\"result\":\"failure\",\"galaxyBudsFeatureName\":\"Anc\",\"more_info\":\"not_wearing\"}", act("ChangeNoiseControl", "noiseControlMode", "Anc"));
        assertEquals("{\"result\":\"failure\",\"galaxyBudsFeatureName\":\"Anc\",\"more_info\":\"not_wearing\"}", act("TurnOnFeature", "galaxyBudsFeatureName", "Anc"));
        info.noiseControlsWithOneEarbud = false;
        assertEquals("{\"result\":\"failure\",\"galaxyBudsFeatureName\":\"AmbientSound\",\"more_info\":\"not_both_wearing\"}", act("ChangeNoiseControl", "noiseControlMode", "AmbientSound"));
        // Both refusals left the earbud at 0, so no change was sent.
        assertEquals(0, StandInEarbudLink.earbud.noiseControls);

        Application.coreService.disconnectSpp();
        // Waiting for the disconnected state keeps the actions below from still seeing a
        // connection.
        StandInEarbudLink.await(() -> Application.coreService.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED);
        // OpenTheCase is in the list, so not_connected is answered even before an action is
        // checked for support.
        for (String action : new String[]{"ChangeNoiseControl", "ChangeEqualizerMode", "ShowEQStatus", "TurnOnFeature",
                "TurnOffFeature", "LockTouchPad", "UnLockTouchPad", "ShowBatteryStatus", "OpenTheCase"}) {
            // The action name is the assertion message, so a failure shows which action it was.
            assertEquals(action, "{\"result\":\"failure\",\"more_info\":\"not_connected\"}", act(action));
        }
    }
}
