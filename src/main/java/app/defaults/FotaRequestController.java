package app.defaults;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.fotaprovider.controller.RequestError;

import app.res.StringRes;
import app.zenith.ZenithHelper;
import tasks.Task;
import kotlin.LazyThreadSafetyMode;

/**
 * Looks views up in the host that contains them (a fragment's view, for its child fragments) and
 * takes the update agent's errors. Also the helpers the update and audio screens share.
 */
public abstract class FotaRequestController {

    private static final String TAG = "Zenith_FotaRequestController";

    public final int kind;

    public FotaRequestController(int kind) {
        this.kind = kind;
    }

    public abstract View findViewById(int id);

    public abstract boolean hasView();

    public void onError(RequestError error) {
        Log.e(TAG, "onError() : " + error);
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defValue) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getBoolean(0, defValue);
        } finally {
            array.recycle();
        }
    }

    public static void broadcast(Intent intent) {
        Application.instance.sendBroadcast(intent);
    }

    // The task's work is done when its value is first asked for, by the caller of the delegate.
    public static Task createFragmentDelegate(LazyThreadSafetyMode mode, Task task) {
        return task;
    }

    public static void setConnecting(boolean value) {
        Log.i(TAG, "setConnecting() : " + value);
    }

    // The phone's Bluetooth stack offers the UHQ codec only on the maker's phones.
    public static boolean isUhqAudioSupported() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // The auto-update choice of this app: 1001 never, 1002 over Wi-Fi only, 1003 also on mobile data.
    public static String getDisplayText(String deviceName) {
        int option = ZenithHelper.getAutoUpdateOption(Application.instance.getContentResolver(), 1001);
        int resId;
        if (option <= 1001) {
            resId = StringRes.auto_update_never;
        } else if (option == 1002) {
            resId = StringRes.auto_update_wifi_only;
        } else {
            resId = StringRes.auto_update_mobile;
        }
        return Application.instance.getString(resId);
    }
}
