/*
 * Drives the assistant's capsule actions through Assistant.act against earbuds connected by
 * StandInEarbudLink, and checks each JSON reply word for word. Every action that changes a setting
 * is followed by an await on the earbud's own state, so the next action runs only once the change
 * has arrived. A repeated request then finds the setting in place and answers failure. Battery
 * values flow the other way: the earbud changes them, the core service's EarBudsInfo takes them
 * up, and only then does ShowBatteryStatus report them.
 */
package app.welnetix.action;

import static app.welnetix.action.Assistant.act;
import static org.junit.Assert.assertEquals;

import com.samsung.accessory.hearablemgr.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class CapsuleActionsReachEarbudsTest {
    // The assistant's actions reach the earbuds or read them back, and a repeat answers that the
    // setting is already there.
    @Test
    public void actionsReachTheEarbudsAndAnswer() throws Exception {
        // The connection must come first, because disconnected earbuds answer not_connected to
        // every action.
        StandInEarbudLink.connect();

        assertEquals("{\"result\":\"success\",\"noiseControlMode\":\"Anc\"}", act("ChangeNoiseControl", "noiseControlMode", "Anc"));
        // The earbud's noiseControls holds the mode code (0 off, 1 noise cancelling, 2 ambient),
        // so 1 confirms that Anc reached it.
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.noiseControls == 1);
        assertEquals("{\"result\":\"success\",\"noiseControlMode\":\"AmbientSound\"}", act("ChangeNoiseControl", "noiseControlMode", "AmbientSound"));
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.noiseControls == 2);
        // The repeat answers already_set only because the wait above let the earbud reach 2 first.
        assertEquals("{\"result\":\"failure\",\"more_info\":\"already_set\"}", act("ChangeNoiseControl", "noiseControlMode", "AmbientSound"));

        // Before any change, the earbuds report 80 on the left and 70 on the right, with an empty
        // adjust.
        assertEquals("{\"result\":\"success\",\"adjust\":\"\",\"leftResult\":\"80\",\"rightResult\":\"70\"}", act("ShowBatteryStatus", "side", "Both"));
        StandInEarbudLink.earbud.setBattery(40, 30, 20);
        // The wait is on the app's EarBudsInfo and not on the earbud, since the reply is read from
        // the app's side.
        StandInEarbudLink.await(() -> Application.coreService.getEarBudsInfo().batteryL == 40);
        assertEquals("{\"result\":\"success\",\"adjust\":\"\",\"leftResult\":\"40\",\"rightResult\":\"30\"}", act("ShowBatteryStatus", "side", "Both"));

        assertEquals("{\"result\":\"success\"}", act("LockTouchPad"));
        StandInEarbudLink.await(() -> !StandInEarbudLink.earbud.touchControls);
        assertEquals("{\"result\":\"failure\",\"more_info\":\"already_off_touch_controls\"}", act("LockTouchPad"));
        assertEquals("{\"result\":\"success\"}", act("UnLockTouchPad"));
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.touchControls);
        assertEquals("{\"result\":\"failure\",\"more_info\":\"already_on_touch_controls\"}", act("UnLockTouchPad"));

        assertEquals("{\"result\":\"success\",\"equalizerMode\":\"Dynamic\"}", act("ChangeEqualizerMode", "equalizerMode", "Dynamic"));
        // Dynamic arrives on the earbud as equalizer type 3, and ShowEQStatus reads that back as
        // the name.
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.equalizerType == 3);
        assertEquals("{\"result\":\"success\",\"equalizerMode\":\"Dynamic\"}", act("ShowEQStatus"));

        assertEquals("{\"result\":\"success\",\"galaxyBudsFeatureName\":\"SpeakEasy\"}", act("TurnOnFeature", "galaxyBudsFeatureName", "SpeakEasy"));
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.voiceDetect);
        // Turning off ambient sound answers Off and sets noise control on the earbud to 0.
        assertEquals("{\"result\":\"success\",\"galaxyBudsFeatureName\":\"Off\"}", act("TurnOffFeature", "galaxyBudsFeatureName", "AmbientSound"));
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.noiseControls == 0);
    }
}
