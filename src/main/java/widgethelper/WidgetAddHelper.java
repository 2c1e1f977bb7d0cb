package widgethelper;

import android.content.Context;
import android.os.Bundle;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProvider;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProviderB52X2;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProviderB54X2;
import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtil;

/**
 * What the widgets show of the earbuds (noise control icon and text, touch controls state), and
 * pinning a widget to the home screen. The work is WidgetUtil's.
 */
public final class WidgetAddHelper {

    public static int getNoiseControlIcon() {
        return WidgetUtil.getNoiseControlResourceId(Application.getContext());
    }

    public static int getNoiseControlIconRes() {
        return getNoiseControlIcon();
    }

    public static int getNoiseIconRes() {
        return getNoiseControlIcon();
    }

    public static String getNoiseControlTitle(Context context) {
        return WidgetUtil.getNoiseControlStateText(context);
    }

    public static boolean isTouchControlsOn() {
        return WidgetUtil.getTouchControls();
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
