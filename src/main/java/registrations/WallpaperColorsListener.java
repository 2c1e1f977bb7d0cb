package registrations;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

/**
 * Registered by the Application for the wallpaper's colours. No code in the tree shows what a
 * colour change should redo, so it only keeps the colours last reported.
 */
public final class WallpaperColorsListener implements WallpaperManager.OnColorsChangedListener {
    public WallpaperColors colors;

    @Override
    public void onColorsChanged(WallpaperColors colors, int which) {
        this.colors = colors;
    }
}
