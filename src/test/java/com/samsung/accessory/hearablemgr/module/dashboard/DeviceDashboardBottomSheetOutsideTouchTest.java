package com.samsung.accessory.hearablemgr.module.dashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class DeviceDashboardBottomSheetOutsideTouchTest {
    private static MotionEvent down(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    // A touch on the sheet keeps the dashboard open; a touch that starts outside it closes it.
    @Test
    public void touchOutsideTheSheetClosesTheDashboard() {
        DeviceDashboardBottomSheetActivity sheet = Robolectric.buildActivity(DeviceDashboardBottomSheetActivity.class).setup().get();
        int[] at = new int[2];
        sheet.bottomSheetView.getLocationOnScreen(at);

        sheet.dispatchTouchEvent(down(at[0] + 1, at[1] + 1));
        assertFalse(sheet.isFinishing());

        sheet.dispatchTouchEvent(down(at[0] - 10, at[1] + 1));
        assertTrue(sheet.isFinishing());
    }
}
