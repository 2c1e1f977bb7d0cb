/*
 * Listens to the dashboard bottom sheet's behavior and closes the hosting activity once the sheet
 * reaches the hidden state. Slide progress is ignored.
 */
package dashboardui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.samsung.accessory.hearablemgr.module.dashboard.DeviceDashboardBottomSheetActivity;

/**
 * The dashboard sheet's state listener: a sheet swiped away closes its screen.
 */
public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final DeviceDashboardBottomSheetActivity activity;

    public BottomSheetCallback(DeviceDashboardBottomSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Only STATE_HIDDEN acts. Dragging, settling, collapsed and expanded states leave the
        // screen open.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            activity.finish();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
