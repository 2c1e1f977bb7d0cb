package permission;

import android.app.Activity;

import app.prefs.BaseScreen;

/**
 * Asks for permissions: through the system dialog the first time, later through the app's own
 * dialog that leads to the app's settings.
 */
public final class CandidateWordFinder {

    public static void requestPermissions(Boolean firstRequest, String[] permissions, Activity activity) {
        BaseScreen.requestPermissionsOrShowDialog(firstRequest, permissions, activity);
    }
}
