package registrations;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import settings.ColorThemeObserver;
import theme.ThemeChangeReceiver;
import util.ThemeSupport;

/**
 * The Application's theme registrations: a receiver for configuration (night mode) changes, and
 * either an observer of the phone's theme setting or a listener for the wallpaper's colours. The
 * Application removes them again when it terminates.
 */
public final class RegistrationSet {
    public final Object context;
    public Object firstRegistration;
    public Object secondRegistration;
    public Object thirdRegistration;

    public RegistrationSet(Context context, int kind) {
        this.context = context;
        ThemeChangeReceiver receiver = new ThemeChangeReceiver();
        thirdRegistration = receiver;
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED), Context.RECEIVER_NOT_EXPORTED);
        if (ThemeSupport.usesContentObserver()) {
            ColorThemeObserver observer = new ColorThemeObserver(new Handler(Looper.getMainLooper()));
            secondRegistration = observer;
            context.getContentResolver().registerContentObserver(Settings.System.getUriFor(ThemeSupport.THEME_PACKAGE), false, observer);
        } else if (Build.VERSION.SDK_INT >= 27) {
            WallpaperColorsListener listener = new WallpaperColorsListener();
            firstRegistration = listener;
            WallpaperManager.getInstance(context).addOnColorsChangedListener(listener, new Handler(Looper.getMainLooper()));
        }
    }
}
