/*
 * Checks that, on the older home screen, the Detect conversations and Touch controls rows still
 * show their title and open their screens while their switches are off. The touch-controls switch
 * is clicked, and the test waits until the earbud reports the setting off. Both switches are then
 * checked, and each row goes through one helper: measure the row, find its title, click it, and
 * read the started activity.
 */
package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Checkable;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.VoiceDetectActivity;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchControlsActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HomeSwitchCardRowsTest {
    // On the older home, the Detect conversations and Touch controls rows show their title while
    // their switch is off, and a tap on each opens its screen.
    @Test
    public void switchedOffRowsShowTheirTitleAndOpenTheirScreen() throws Exception {
        StandInEarbudLink.connect();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The click is sent to the earbuds. Waiting for their state to change keeps the later
        // checks from running ahead of it.
        home.findViewById(R.id.switch_touch_controls).performClick();
        StandInEarbudLink.await(() -> !StandInEarbudLink.earbud.touchControls);

        // Voice detect is never clicked, so this checks the state it was in when home opened.
        assertFalse(((Checkable) home.findViewById(R.id.switch_voice_detect)).isChecked());
        assertFalse(((Checkable) home.findViewById(R.id.switch_touch_controls)).isChecked());
        assertOpens(home, R.id.layout_voice_detect, "Detect conversations", VoiceDetectActivity.class);
        assertOpens(home, R.id.layout_touch_controls, "Touch controls", TouchControlsActivity.class);
    }

    /**
     * Shared by both rows. It needs the row id, its visible title and the activity class the row
     * should open.
     */
    private static void assertOpens(HomeActivity home, int rowId, String title, Class<?> screen) {
        View row = home.findViewById(rowId);
        // Measured by hand at an exact width of 1000 pixels with unbounded height, so the measured
        // height reflects the content. A row whose content collapsed would measure 0.
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        ArrayList<View> titles = new ArrayList<>();
        // Finds views whose text contains the title, ignoring case. Exactly one match catches a
        // missing or duplicated label.
        row.findViewsWithText(titles, title, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titles.size());
        // isShown needs the view and every ancestor to be visible, so a hidden parent also fails.
        assertTrue(titles.get(0).isShown());
        assertFalse(row.getMeasuredHeight() == 0);
        row.performClick();
        // getNextStartedActivity takes the intent off the recorded list, so the second row's check
        // sees only its own launch.
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
