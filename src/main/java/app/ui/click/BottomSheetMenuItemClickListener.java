/*
 * Handles item clicks in the dashboard activity's popup menu. Each of the two known ids starts its
 * screen and returns true. Any other id returns false, so the click is left for other handling.
 */
package app.ui.click;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.res.IdRes;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import com.samsung.accessory.hearablemgr.module.dashboard.DeviceDashboardBottomSheetActivity;
import com.samsung.accessory.hearablemgr.module.home.GalaxyWearableSettingActivity;

/** The dashboard item menu: remove devices opens device management, settings the settings screen. */
public final class BottomSheetMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final DeviceDashboardBottomSheetActivity activity;

    public BottomSheetMenuItemClickListener(DeviceDashboardBottomSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == IdRes.menu_remove_devices) {
            // Device management opens with the bottom sheet activity as its context.
            UhmFwUtil.startManageDevices(activity, true);
            return true;
        }
        if (id == IdRes.menu_settings) {
            activity.startActivity(new Intent(activity, GalaxyWearableSettingActivity.class));
            return true;
        }
        // false tells the menu that this listener did not consume the click.
        return false;
    }
}
