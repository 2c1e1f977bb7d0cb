/*
 * Runs seven on/off routine screens through the same steps. Each screen is built with an empty
 * intent and its title is checked against the expected string resource. The test then clicks on
 * and OK, and expects the screen to finish with RESULT_OK. The result intent must carry
 * intent_params "true" and label_params equal to the shared "on" string.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.R;

import routine.config.OnOffRoutineConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoutineOnOffConfigResultTest {
    // Each on/off routine screen, under its own title, hands the routines host the choice "on".
    @Test
    public void onOffScreensReturnTheChosenValueToTheRoutinesHost() {
        // Each row pairs a screen class with its title resource, so a new screen needs a row here.
        Object[][] screens = {
                {RoutineBoostVoiceConfigActivity.class, R.string.boost_voice},
                {RoutineGamingModeConfigActivity.class, R.string.settings_game_mode_title},
                {RoutineLockTouchpadConfigActivity.class, R.string.settings_touchpad_menu1},
                {RoutineNotificationConfigActivity.class, R.string.read_notifications_aloud},
                {RoutineTouchControlsConfigActivity.class, R.string.settings_touchpad},
                {RoutineVoiceDetectConfigActivity.class, R.string.detect_conversations_title},
                {RoutineWelnetixVoiceWakeUpConfigActivity.class, R.string.settings_voice_wakeup_title},
        };
        for (Object[] screen : screens) {
            // The table holds Object, so this generic cast is unchecked and only verifies that the
            // value is a Class.
            @SuppressWarnings("unchecked")
            Class<? extends OnOffRoutineConfigActivity> type = (Class<? extends OnOffRoutineConfigActivity>) screen[0];
            OnOffRoutineConfigActivity activity = Robolectric.buildActivity(type, new Intent()).setup().get();
            // The class name is the failure message, so a wrong title names the screen that has
            // it.
            assertEquals(type.getSimpleName(), activity.getString((Integer) screen[1]), activity.getTitle().toString());

            // The empty intent gives no earlier choice, so on is clicked rather than relying on
            // the screen's default.
            activity.findViewById(R.id.btn_on).performClick();
            activity.findViewById(R.id.btn_ok).performClick();

            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            Intent result = shadowOf(activity).getResultIntent();
            assertEquals("true", result.getStringExtra("intent_params"));
            // The label is the same "on" resource for every screen, not the screen's title.
            assertEquals(activity.getString(R.string.routine_on), result.getStringExtra("label_params"));
        }
    }
}
