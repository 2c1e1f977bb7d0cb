package app.callstate;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Adds the phone's launchable apps that the list does not hold yet, then marks the manager's list
 * as loaded, lets a later update start a new thread, and runs on the main thread the completion
 * that a screen handed the manager while it waited.
 */
public final class AppLoaderThread extends Thread {
    public final NotificationManager2 manager;
    public final Context context;

    public AppLoaderThread(NotificationManager2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        List apps = NotificationManager2.getLauncherActivities(context);
        for (Object app : apps) {
            ResolveInfo info = (ResolveInfo) app;
            String packageName = info.activityInfo.packageName;
            if (AlarmSettings.isAppExcluded(packageName)) {
                continue;
            }
            synchronized (manager) {
                if (!manager.containsApp(packageName, NotificationManager2.appList)) {
                    String title = String.valueOf(info.loadLabel(context.getPackageManager()));
                    NotificationManager2.appList.add(new CachedBitmap(title, packageName, AlarmSettings.isNotificationEnabled(packageName), false));
                }
            }
        }
        manager.active = true;
        manager.loaderThread = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (manager.cache != null) {
                manager.cache.K();
            }
        });
    }
}
