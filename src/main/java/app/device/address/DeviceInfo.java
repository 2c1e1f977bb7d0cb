package app.device.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;

import app.prefs.BaseScreen;

/**
 * The device this plugin runs for: connecting to it and dropping it.
 */
public class DeviceInfo {

    /**
     * Makes the address the current device and has the core service connect to it.
     */
    public static void connect(String address, boolean connect) {
        UhmFwUtil.setLastLaunchDeviceId(address);
        if (connect && Application.coreService != null) {
            Application.coreService.connectToDevice();
        }
    }

    /**
     * A device that left the host manager is dropped as the current device.
     */
    public static void setEnabled(Context context, boolean enabled) {
        if (!enabled) {
            UhmFwUtil.clearLastLaunchDeviceId();
        }
    }

    public static void openMainScreen(Activity activity, boolean finish) {
        Intent intent = new Intent(activity, LaunchActivity.class);
        intent.putExtra("deviceid", BaseScreen.getLastBtAddress());
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }
}
