package version;

import android.content.pm.PackageInfo;
import android.util.Log;

/**
 * What the app knows about other apps: their version, and whether the find service
 * said it is ready for offline finding.
 */
public final class PackageVersionUtils {
    public static volatile boolean fmeServiceReady;
    public static volatile boolean homeVisible;

    private PackageVersionUtils() {
    }

    public static long getVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static void setHomeVisible(boolean visible) {
        homeVisible = visible;
    }

    /**
     * Offline finding works while the find service reports itself ready.
     */
    public static boolean isOfflineSupported(boolean log) {
        if (log) {
            Log.i("Zenith_SmartThingsUtil", "isOfflineSupported() : " + fmeServiceReady);
        }
        return fmeServiceReady;
    }
}
