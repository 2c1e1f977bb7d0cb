package settings;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Registered by the Application on the phone's theme setting. No code in the tree shows what a
 * theme change should redo, so it only counts the changes.
 */
public final class ColorThemeObserver extends ContentObserver {
    public int changes;

    public ColorThemeObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        changes++;
    }
}
