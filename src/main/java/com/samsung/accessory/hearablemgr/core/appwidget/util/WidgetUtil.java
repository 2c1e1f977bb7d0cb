/*
 * Gathers widget helpers around the earbud widget providers. A fixed list of provider classes
 * drives the refresh-all methods, which call the per-class updateWidgetProvider overloads once for
 * each class. The noise control and touch lock setters write the new value into the core service's
 * earbud info and then send the matching SPP message, and the getters read that same field back to
 * choose icons and text. WidgetActionUpdateTimer calls the single-argument refresh-all overload
 * once its delay ends.
 */
package com.samsung.accessory.hearablemgr.core.appwidget.util;

import android.content.Context;
import android.widget.RemoteViews;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.appwidget.WidgetBudsControllerProvider;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProvider;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProviderB5;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProviderB52X2;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProviderB54X2;
import com.samsung.accessory.hearablemgr.core.appwidget.facewidget.FaceWidgetProvider;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad;
import app.message.DiagnosticsMsgNoiseControl;
import com.samsung.accessory.hearablemgr.module.noisecontrols.NoiseControlUtil;

public class WidgetUtil extends WidgetUtilMain {

    /**
     * The order of this array is the order in which the refresh loops update providers; each call
     * returns a new array.
     */
    public static Class<?>[] getWidgetProviderList() {
        return new Class[]{
                WidgetBudsControllerProvider.class,
                CoverWidgetMasterProvider.class,
                FaceWidgetProvider.class,
                CoverWidgetMasterProviderB5.class,
                CoverWidgetMasterProviderB52X2.class,
                CoverWidgetMasterProviderB54X2.class
        };
    }

    public static Class<?> getWidgetBudsClass() {
        return WidgetBudsControllerProvider.class;
    }


    public static Class getWidgetPrimaryClass() {
        return getWidgetBudsClass();
    }

    public static void updateWidgetProvider(Context context) {
        Class[] widgetClass = getWidgetProviderList();
        for (Class cls : widgetClass) {
            WidgetUtil.updateWidgetProvider(context, cls);
        }
    }

    /**
     * Unlike the single-argument overload, this one passes the action string through to each
     * provider's update.
     */
    public static void updateWidgetProvider(final Context context, String action) {
        Class[] widgetClass = getWidgetProviderList();
        for (Class cls : widgetClass) {
            updateWidgetProvider(context, cls, action);
        }
    }

    /**
     * Builds the views from a new provider instance and passes null as the third argument.
     */
    public static RemoteViews getWidgetBudsRemoteView(Context context, int appWidgetId) {
        return new WidgetBudsControllerProvider().buildRemoteViews(appWidgetId, context, null);
    }

    /**
     * The stored value is written before the message is sent, so getNoiseControls reflects the new
     * mode right after this call. The int is narrowed to a byte for the message.
     */
    public static void setNoiseControls(final Context context, int noiseControls) {
        /* ANC, Ambient sound, off */
        Application.getCoreService().getEarBudsInfo().noiseControls = noiseControls;
        Application.getCoreService().sendSppMessage(new DiagnosticsMsgNoiseControl((byte) noiseControls, 0));
    }

    public static int setNextNoiseControls(Context context) {
        return NoiseControlUtil.setNextNoiseControl(context);
    }

    public static String setNextNoiseControlsForCover() {
        return NoiseControlUtil.setNextNoiseControlForCover(Application.getContext());
    }

    public static int getNoiseControls(Context context) {
        /* ANC, Ambient sound, off */
        int noiseControls = Application.getCoreService().getEarBudsInfo().noiseControls;
        return noiseControls;
    }

    /**
     * When disconnected, the generic icon is always shown whatever mode is stored; a stored value
     * other than 0, 1 or 2 also falls back to it.
     */
    public static int getNoiseControlResourceId(Context context) {
        if (!WidgetUtil.isConnected()) {
            return R.drawable.widget_ic_noise_control;
        }
        int noiseControls = WidgetUtil.getNoiseControls(context);
        switch (noiseControls) {
            case 1: { // ANC
                return R.drawable.widget_ic_anc;
            }
            case 2: { // ambient sound
                return R.drawable.widget_ic_ambient_sound;
            }
            case 0: { // off
                return R.drawable.widget_ic_noise_control;
            }
        }
        return R.drawable.widget_ic_noise_control;
    }

    /**
     * Unlike the icon lookup, this does not check the connection, so it reports the stored mode
     * even when disconnected; unknown values map to the generic noise controls text.
     */
    public static String getNoiseControlStateText(Context context) {
        int currentMode = WidgetUtil.getNoiseControls(context);
        switch (currentMode) {
            case 1: {
                return context.getString(R.string.settings_noise_reduction_title);
            }
            case 2: {
                return context.getString(R.string.settings_ambient_sound);
            }
            case 0: {
                return context.getString(R.string.noise_controls);
            }
        }
        return context.getString(R.string.noise_controls);
    }

    /**
     * Checks only the buds controller provider, not the other classes in the provider list.
     */
    public static boolean isUsedWidget(Context context) {
        return isUsedWidget(context, getWidgetBudsClass());
    }

    public static boolean getTouchControls() {
        return Application.getCoreService().getEarBudsInfo().touchControls;
    }

    /**
     * Follows the same write-then-send order as the noise control setter; the overload below also
     * returns a status string for the new value.
     */
    public static void setTouchControls(boolean touchControls) {
        Application.getCoreService().getEarBudsInfo().touchControls = touchControls;
        Application.getCoreService().sendSppMessage(new MsgLockTouchpad(touchControls));
    }

    /**
     * Returns the on or off text that matches the value just sent.
     */
    public static String setTouchControls(Context context, boolean touchControls) {
        Application.getCoreService().getEarBudsInfo().touchControls = touchControls;
        Application.getCoreService().sendSppMessage(new MsgLockTouchpad(touchControls));
        return context.getString(touchControls ? R.string.widget_touch_controls_on : R.string.widget_touch_controls_off);
    }

    /**
     * Reports, under status key 6681, whether the buds controller widget is in use.
     */
    public static void initSamsungAnalytics(Context context) {
        SamsungAnalyticsUtil.setStatusString("6681",
                SamsungAnalyticsUtil.toWhichWidgetInstalledDetails(isUsedWidget(context, WidgetBudsControllerProvider.class)));
    }

    /**
     * Appends the head tracking state only when spatial audio is on and a head tracking value is
     * known. For example, the subtext "Connected" with tracking on becomes "Connected, " followed
     * by the head tracking on text; otherwise the subtext is returned unchanged.
     */
    public static String add360AudioSubTextDesciption(Context context, String subtext) {
        if (zenith.widget.WidgetUtil.isSpatialAudioOn()) {
            Boolean headTracking = zenith.widget.WidgetUtil.getHeadTrackingValue();
            if (headTracking != null) {
                int headTrackingHintRes = headTracking ? R.string.head_tracking_on : R.string.head_tracking_off;
                subtext += (", " + context.getString(headTrackingHintRes));
            }
        }
        return subtext;
    }
}
