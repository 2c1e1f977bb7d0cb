/*
 * Opens the boost voice routine screen with the earlier choice "false" and checks that off is
 * checked and on is not. It then clicks on and Cancel. The screen must finish with RESULT_CANCELED
 * and no result intent, so the click on on is thrown away.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoutineOnOffConfigCancelTest {
    // An on/off routine screen opens at the routine's earlier choice, and Cancel closes it without
    // handing the routines host a new value.
    @Test
    public void cancelKeepsTheEarlierChoice() {
        // The earlier choice travels in intent_params as the string "false", the same form the
        // screens return.
        RoutineBoostVoiceConfigActivity activity = Robolectric.buildActivity(RoutineBoostVoiceConfigActivity.class,
                new Intent().putExtra("intent_params", "false")).setup().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.btn_off)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.btn_on)).isChecked());

        activity.findViewById(R.id.btn_on).performClick();
        activity.findViewById(R.id.btn_cancel).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // There is no result intent at all, not even one carrying the old value.
        assertEquals(null, shadowOf(activity).getResultIntent());
    }
}
