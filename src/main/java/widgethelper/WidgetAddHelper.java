package widgethelper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProvider;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProviderB52X2;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProviderB54X2;
import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtil;

import app.prefs.BaseScreen;

/**
 * What the widgets show of the earbuds (noise control icon and text, touch controls state), and
 * pinning a widget to the home screen. The work is WidgetUtil's.
 */
public final class WidgetAddHelper {

    public static int getNoiseControlIcon() {
        return WidgetUtil.getNoiseControlResourceId(Application.getContext());
    }

    public static String getNoiseControlTitle(Context context) {
        return WidgetUtil.getNoiseControlStateText(context);
    }

    public static boolean isTouchControlsOn() {
        return WidgetUtil.getTouchControls();
    }

    /**
     * Widget analytics use the newer event ids above API 34 and the widget screen ids below.
     */
    public static boolean useNewEvents() {
        return Build.VERSION.SDK_INT > 34;
    }

    /**
     * Opens the app on the last connected earbuds from a widget.
     */
    public static Intent createLaunchIntent(Context context, int appWidgetId) {
        Intent intent = new Intent(context, LaunchActivity.class);
        intent.putExtra("deviceid", BaseScreen.getLastBtAddress());
        intent.putExtra("FROM", "WIDGET");
        intent.putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static void requestPinWidget(Bundle extras) {
        WidgetUtil.requestPinAppWidget(WidgetUtil.getWidgetPrimaryClass(), extras, null);
    }

    /**
     * 3 is the large (4x2) cover widget, 4 the medium (2x2) one; other types get the plain cover
     * widget.
     */
    public static Class<?> getCoverWidgetClass(int type) {
        switch (type) {
            case 3:
                return CoverWidgetMasterProviderB54X2.class;
            case 4:
                return CoverWidgetMasterProviderB52X2.class;
            default:
                return CoverWidgetMasterProvider.class;
        }
    }
}
