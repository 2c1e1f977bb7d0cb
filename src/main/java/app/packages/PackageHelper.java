package app.packages;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.util.List;

public final class PackageHelper {
    private PackageHelper() {
    }

    /**
     * The activities of another user (a second profile) that answer the intent; the phone's own
     * user when the per-user query is not offered.
     */
    public static List<ResolveInfo> queryActivities(PackageManager packageManager, Intent intent, int userId) {
        try {
            return (List<ResolveInfo>) PackageManager.class
                    .getMethod("queryIntentActivitiesAsUser", Intent.class, int.class, int.class)
                    .invoke(packageManager, intent, 0, userId);
        } catch (Throwable throwable) {
            return packageManager.queryIntentActivities(intent, 0);
        }
    }

    public static Drawable getPackageIcon(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationIcon(packageName);
    }
}
