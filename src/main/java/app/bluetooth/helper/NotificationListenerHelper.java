package app.bluetooth.helper;

import android.companion.CompanionDeviceManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.samsung.accessory.hearablemgr.Application;

/**
 * Asks the system, through the companion device service, to give the app's notification listener
 * access; this works only once the earbuds are associated with the app.
 */
public final class NotificationListenerHelper {

    private NotificationListenerHelper() {
    }

    public static boolean canRequestAccess(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_COMPANION_DEVICE_SETUP)) {
            return false;
        }
        CompanionDeviceManager manager = context.getSystemService(CompanionDeviceManager.class);
        return manager != null && !manager.getAssociations().isEmpty();
    }

    public static void requestNotificationAccess(ComponentName component) {
        CompanionDeviceManager manager = Application.instance.getSystemService(CompanionDeviceManager.class);
        manager.requestNotificationAccess(component);
    }
}
