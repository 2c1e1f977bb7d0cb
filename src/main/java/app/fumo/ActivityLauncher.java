package app.fumo;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;

/**
 * Opens one of the update agent's screens from outside an activity.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    public static void launch(Class<?> activityClass) {
        Intent intent = new Intent(Application.instance, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Application.instance.startActivity(intent);
    }
}
