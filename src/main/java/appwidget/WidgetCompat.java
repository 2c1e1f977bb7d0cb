package appwidget;

import android.content.Context;

import androidx.compose.ui.platform.b_2;

import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtil;

/**
 * Widget refresh for launchers that miss the widgets' own update actions: every provider gets
 * the system widget update for all of its widget ids.
 */
public final class WidgetCompat {

    public static final WidgetCompat instance = new WidgetCompat();

    public void refresh(Context context) {
        for (Class<?> provider : WidgetUtil.getWidgetProviderList()) {
            new b_2(context, provider).m();
        }
    }
}
