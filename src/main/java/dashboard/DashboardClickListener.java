/*
 * Handles the dashboard's two header buttons, and mode picks the action on a tap. Any mode other
 * than 0 takes the watch face path: it asks the package manager for the host manager's launch
 * intent and starts it in a new task.
 */
package dashboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import com.samsung.accessory.hearablemgr.core.searchable.util.SearchUtil;
import com.samsung.accessory.hearablemgr.module.dashboard.DeviceDashboardActivity;

/**
 * Mode 0 (the add button) starts adding a new device in the host manager; mode 1 (the watch face
 * button) opens the host manager on its watch face tab.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final DeviceDashboardActivity activity;
    public final int mode;

    public DashboardClickListener(DeviceDashboardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            UhmFwUtil.startNewDeviceActivity(activity, false);
            return;
        }
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity. That case is logged and the tap ends.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(UhmFwUtil.getUhmPackageName());
        if (intent == null) {
            Log.e("Zenith_DashBoardActivity", "no launcher in " + UhmFwUtil.getUhmPackageName());
            return;
        }
        intent.putExtra(SearchUtil.SELECT_WATCH_FACE_TAB, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws ActivityNotFoundException when nothing handles the intent. It is
        // caught and logged so the tap does not crash the screen.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("Zenith_DashBoardActivity", "can not find activity, intent[" + intent + "]");
        }
    }
}
