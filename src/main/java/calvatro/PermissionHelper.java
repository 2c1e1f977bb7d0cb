package calvatro;

import android.app.Activity;
import android.companion.AssociationRequest;
import android.companion.BluetoothDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.ComponentName;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

/**
 * The earbuds' companion device association: asks for it when the earbuds at an address are not
 * associated with the app yet, and, once they are, asks the system through the companion device
 * service to give the app's notification listener access.
 */
public final class PermissionHelper {
    private static final String TAG = "Zenith_CompanionDeviceUtil";
    public static final int REQUEST_CODE = PermissionHelper.class.hashCode() & 0xffff;

    private PermissionHelper() {
    }

    public static boolean isSupported() {
        return Application.instance.getPackageManager().hasSystemFeature(PackageManager.FEATURE_COMPANION_DEVICE_SETUP);
    }

    private static boolean isAssociated(String address) {
        CompanionDeviceManager manager = Application.instance.getSystemService(CompanionDeviceManager.class);
        if (manager == null) {
            return false;
        }
        for (String associated : manager.getAssociations()) {
            if (associated.equalsIgnoreCase(address)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPermissionNeeded(String address) {
        boolean needed = address != null && isSupported() && !isAssociated(address);
        Log.d(TAG, "isPermissionNeeded() : " + needed);
        return needed;
    }

    // Notification access can be asked through the companion device service only for associated earbuds.
    public static boolean isNotificationPermissionNeeded(String address) {
        return address != null && isSupported() && isAssociated(address);
    }

    /**
     * Shows the system's association screen for the earbuds at address. The caller resumes in its
     * onResume after that screen; callback runs when the request ends without showing it.
     */
    public static void requestPermissions(Activity activity, Runnable callback, String address) {
        Log.d(TAG, "requestPermissions() : " + address);
        CompanionDeviceManager manager = activity.getSystemService(CompanionDeviceManager.class);
        AssociationRequest request = new AssociationRequest.Builder()
                .addDeviceFilter(new BluetoothDeviceFilter.Builder().setAddress(address).build())
                .setSingleDevice(true)
                .build();
        manager.associate(request, new CompanionDeviceManager.Callback() {
            private boolean shown;

            @Override
            public void onDeviceFound(IntentSender chooserLauncher) {
                try {
                    activity.startIntentSenderForResult(chooserLauncher, REQUEST_CODE, null, 0, 0, 0);
                    shown = true;
                } catch (IntentSender.SendIntentException e) {
                    Log.e(TAG, "requestPermissions() : " + e);
                    callback.run();
                }
            }

            @Override
            public void onFailure(CharSequence error) {
                Log.w(TAG, "requestPermissions() : onFailure : " + error);
                if (!shown) {
                    callback.run();
                }
            }
        }, null);
    }

    public static void requestNotificationAccess(ComponentName component) {
        CompanionDeviceManager manager = Application.instance.getSystemService(CompanionDeviceManager.class);
        manager.requestNotificationAccess(component);
    }
}
