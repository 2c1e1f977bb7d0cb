/*
 * Handles taps in the dashboard bottom sheet, and the mode given at construction picks what a tap
 * does. Mode 0 opens the main screen through DeviceInfo. Any other mode pops up the dashboard item
 * menu next to the tapped view, and menu choices go to a BottomSheetMenuItemClickListener for the
 * same activity.
 */
package app.ui.click;

import app.device.address.DeviceInfo;
import res.MenuRes;

import android.view.View;
import android.widget.PopupMenu;

import com.samsung.accessory.hearablemgr.module.dashboard.DeviceDashboardBottomSheetActivity;

public final class BottomSheetClickListener implements View.OnClickListener {

    public final int mode;

    public final DeviceDashboardBottomSheetActivity activity;

    public BottomSheetClickListener(DeviceDashboardBottomSheetActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                DeviceInfo.openMainScreen(activity, true);
            }
            default -> {
                // The popup is built on the activity's dashboardContext rather than on the
                // activity itself, and it is anchored to v so it opens beside the tapped view.
                PopupMenu popupMenu = new PopupMenu(activity.dashboardContext, v);
                popupMenu.getMenuInflater().inflate(
                        MenuRes.menu_dashboard_item, popupMenu.getMenu()
                );
                popupMenu.setOnMenuItemClickListener(
                        new BottomSheetMenuItemClickListener(activity)
                );
                popupMenu.show();
            }
        }
    }

}
