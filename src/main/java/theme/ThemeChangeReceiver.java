package theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * Registered by the Application for configuration changes. No code in the tree shows what a theme
 * change should redo, so it only keeps whether night mode is on.
 */
public final class ThemeChangeReceiver extends BroadcastReceiver {
    public boolean nightMode;

    @Override
    public void onReceive(Context context, Intent intent) {
        nightMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
