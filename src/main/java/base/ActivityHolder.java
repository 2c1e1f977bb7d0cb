package base;

import android.app.Activity;
import android.content.pm.PackageManager;

import app.prefs.BaseScreen;

import com.bumptech.glide.d;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;

import java.util.ArrayList;

/**
 * A screen's runtime permissions: asks for the ones still denied, with the system dialog until a
 * permission is denied for good and with the app's settings dialog after that.
 */
public final class ActivityHolder {
    public final Activity activity;
    // When set, the helper itself offers the settings dialog for permissions denied in a result.
    public boolean needsPermissionCheck = true;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    public boolean arePermissionsGranted() {
        return d.D().length == 0;
    }

    public void requestRuntimePermissions() {
        String[] denied = d.D();
        if (denied.length == 0) {
            return;
        }
        boolean neverAskAgain = false;
        for (String permission : denied) {
            neverAskAgain |= Preferences.getBoolean(permission, false);
        }
        BaseScreen.requestPermissionsOrShowDialog(!neverAskAgain, denied, activity);
    }

    public void handlePermissionResult(String[] permissions, int[] grantResults) {
        // All granted: d.J also clears their never-ask-again flags.
        if (d.J(activity, permissions)) {
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                denied.add(permissions[i]);
                if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    Preferences.put(permissions[i], true);
                }
            }
        }
        if (needsPermissionCheck && !denied.isEmpty()) {
            BaseScreen.requestPermissionsOrShowDialog(false, denied.toArray(new String[0]), activity);
        }
    }
}
