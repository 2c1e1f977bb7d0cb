/*
 * Runnable for the home activity. Mode 0 refreshes it. Any other mode calls DeviceInfo.setEnabled
 * with false, finishes all activities in the host task's affinity, and kills the app process by
 * package name.
 */
package app.home.receiver;

import app.bluetooth.helper.DeviceUtils;
import app.device.address.DeviceInfo;

import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;

public final class HomeActivityRunnable implements Runnable {

    public final int mode;
    public final HomeActivity activity;

    public HomeActivityRunnable(HomeActivity homeActivity, int i) {
        this.mode = i;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.activity.onRefresh();
                break;
            default:
                HomeActivity homeActivity = this.activity;
                // These steps run before killProcess, since that call ends the process.
                DeviceInfo.setEnabled(homeActivity, false);
                homeActivity.hostActivity.finishAffinity();
                DeviceUtils.killProcess(homeActivity.hostActivity.getPackageName());
                break;
        }
    }
}
