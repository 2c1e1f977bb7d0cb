// Stands in for outside code: androidx AppCompatDelegate's night-mode call from API 31 on, which hands the follow-system mode to the UiModeManager.
package uimode;

import android.app.UiModeManager;

public final class UiModeHelper {

    public static void applyUiMode(UiModeManager uiModeManager) {
        uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO);
    }
}
