/*
 * Builds the earbuds battery home-screen widget as a pair of RemoteViews, one for landscape and
 * one for portrait, and reacts to broadcasts that refresh it or open the companion app. onReceive
 * sends update actions to updateWidget and sends the launch action to a package check and then
 * LaunchActivity. buildRemoteViews reads the widget's size options and uses the height to pick
 * layouts and a text scale. It then runs updateBaseRemoteView on each view, which sets the
 * background, the shadow or plain text visibility, the battery text and colors, and finally calls
 * the subclass's updateRemoteViews. Each label exists as a shadowed and a plain twin, and text is
 * written only into the twin that is shown.
 */
package com.samsung.accessory.hearablemgr.core.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import com.samsung.accessory.hearablemgr.common.ui.SingleToast;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.appwidget.base.WidgetBaseProvider;
import zenith.widget.WidgetInfo;
import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetInfoManager;
import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtilMain;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;

import app.bluetooth.helper.DeviceUtils;
import app.prefs.BaseScreen;

import zenith.widget.WidgetUtil;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;

import java.util.Locale;

import android.util.Log;

/**
 * Abstract base for battery widgets; subclasses add their own view changes through
 * updateRemoteViews on top of the shared battery layout.
 */
public abstract class WidgetBatteryBaseProvider extends WidgetBaseProvider {
    private static final String TAG = "Zenith_WidgetBatteryBaseProvider";

    /**
     * Called last for each orientation's view, after the common background and text are set, so a
     * subclass can override them; mTextColor is the widget style value, where 20 means the black
     * style.
     */
    protected abstract void updateRemoteViews(Context context, int mTextColor, RemoteViews RV);

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        switch (action) {
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY":
            case AppWidgetManager.ACTION_APPWIDGET_UPDATE:
                updateWidget(context);
                break;
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY": {
                Log.d(TAG, "onReceive : WIDGET_ACTION_START_LAUNCH_ACTIVITY");
                // If the companion package is missing, a toast is shown and the break skips the
                // launch, the refresh and the analytics event.
                if (!DeviceUtils.isPackageInstalled(UhmFwUtil.getUhmPackageName())) {
                    Log.d(TAG, "it's not installed galaxy wearable");
                    SingleToast.show(context, Application.getContext().getString(R.string.cant_open_galaxy_wearable), Toast.LENGTH_SHORT);
                    break;
                }
                // The last Bluetooth address is passed as the "deviceid" extra, then the widget is
                // refreshed and an analytics event is logged.
                WidgetUtil.startActivitySafely(context, new Intent(context, LaunchActivity.class).putExtra("deviceid", BaseScreen.getLastBtAddress()));
                updateWidget(context);
                SamsungAnalyticsUtil.sendEvent("6672", "680");
            }
                break;
            default:
                break;
        }
    }

    /**
     * Passes a null option, which buildRemoteViews does not read.
     */
    public RemoteViews getRemoteView(Context context, int appWidgetId) {
        return buildRemoteViews(appWidgetId, context, null);
    }

    @Override
    public RemoteViews buildRemoteViews(int appWidgetId, Context context, String option) {
        AppWidgetManager mAppWidgetManager = null;
        mAppWidgetManager = AppWidgetManager.getInstance(context);

        Bundle options = mAppWidgetManager.getAppWidgetOptions(appWidgetId);
        int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        int orientation = context.getResources().getConfiguration().orientation;
        Log.d(TAG, "getRemoteView minWidth : " + minWidth + ", maxWidth : " + maxWidth + ", minHeight : " + minHeight + ", maxHeight : " + maxHeight + ", orientation : " + orientation);

        // Per-widget settings such as transparency and style are looked up by widget id for this
        // concrete provider class.
        WidgetInfoManager widgetInfoManager = new WidgetInfoManager(context, this.getClass());
        WidgetInfo info = widgetInfoManager.getWidgetInfo(appWidgetId);
        RemoteViews LandRV = getRemoteViewLand(context, minHeight);
        RemoteViews PortRV = getRemoteViewPort(context, maxHeight);

        updateBaseRemoteView(LandRV, context, info, getTextRateLand(minHeight));
        updateBaseRemoteView(PortRV, context, info, getTextRatePort(maxHeight));

        return new RemoteViews(LandRV, PortRV);
    }

    /**
     * Always inflates the same landscape layout; minHeight is not used here.
     */
    private RemoteViews getRemoteViewLand(Context context, int minHeight) {
        RemoteViews RV = null;
        RV = new RemoteViews(context.getPackageName(), R.layout.widget_view_battery_land);

        return RV;
    }

    private RemoteViews getRemoteViewPort(Context context, int maxHeight) {
        RemoteViews RV = null;
        // The boundary is inclusive: 80 gets the full portrait layout and 79 gets the compact
        // port_70 layout.
        if (maxHeight >= 80) {
            RV = new RemoteViews(context.getPackageName(), R.layout.widget_view_battery_port);
        } else {
            RV = new RemoteViews(context.getPackageName(), R.layout.widget_view_battery_port_70);
        }

        return RV;
    }

    private void updateBaseRemoteView(RemoteViews RV, Context context, WidgetInfo info, float textRate) {
        // The same WidgetInfo drives the background tint, the text style and whether the shadowed
        // text twins are used.
        int mBgColor = WidgetUtil.getBackgroundColor(info);
        int mTextColor = WidgetUtil.getWidgetStyle(info);
        boolean isNeedTextShadow = WidgetUtil.isWidgetUnavailable(info);

        // Update Background
        updateBackgroundColor(RV, context, info, mBgColor);
        // Update Text Shadow
        updateTextShadow(RV, isNeedTextShadow);
        // Update Text
        updateText(RV, context, mTextColor, isNeedTextShadow, textRate);
        // Update RemoteViews
        updateRemoteViews(context, mTextColor, RV);
    }

    private void updateBackgroundColor(RemoteViews RV, Context context, WidgetInfo info, int mBgColor) {
        RV.setInt(R.id.widget_background, "setColorFilter", mBgColor);

        // Transparency is treated as a percent and scaled to 0–255 with integer division, so 50
        // gives 12750 / 100 = 127.
        int alpha = info.getTransparency() * 255 / 100;
        RV.setInt(R.id.widget_background, "setImageAlpha", alpha);
    }

    /**
     * Shows exactly one view from each shadowed/plain pair; updateText chooses its target ids with
     * the same flag so the text lands in the visible twin.
     */
    private void updateTextShadow(RemoteViews RV, boolean isNeedTextShadow) {
        RV.setViewVisibility(R.id.widget_text_device_bt_name_shadow, isNeedTextShadow ? View.VISIBLE : View.GONE);
        RV.setViewVisibility(R.id.widget_text_device_bt_name, isNeedTextShadow ? View.GONE : View.VISIBLE);

        RV.setViewVisibility(R.id.text_widget_battery_integrated_shadow, isNeedTextShadow ? View.VISIBLE : View.GONE);
        RV.setViewVisibility(R.id.text_widget_battery_integrated, isNeedTextShadow ? View.GONE : View.VISIBLE);
        RV.setViewVisibility(R.id.text_widget_battery_left_shadow, isNeedTextShadow ? View.VISIBLE : View.GONE);
        RV.setViewVisibility(R.id.text_widget_battery_left, isNeedTextShadow ? View.GONE : View.VISIBLE);
        RV.setViewVisibility(R.id.text_widget_battery_right_shadow, isNeedTextShadow ? View.VISIBLE : View.GONE);
        RV.setViewVisibility(R.id.text_widget_battery_right, isNeedTextShadow ? View.GONE : View.VISIBLE);
        RV.setViewVisibility(R.id.text_widget_battery_case_shadow, isNeedTextShadow ? View.VISIBLE : View.GONE);
        RV.setViewVisibility(R.id.text_widget_battery_case, isNeedTextShadow ? View.GONE : View.VISIBLE);
    }

    private void updateText(RemoteViews RV, Context context, int mTextColor, boolean isNeedTextShadow, float textRate) {
        // The title color defaults to the white-style color and switches only when the style value
        // is 20.
        int mTitleTextColor = ContextCompat.getColor(context, R.color.widget_title_color_style_white);
        // 20 is the black widget color style
        if (mTextColor == 20) {
            mTitleTextColor = ContextCompat.getColor(context, R.color.widget_title_color_style_black);
        }

        // These ids must follow the same isNeedTextShadow choice as updateTextShadow, or the text
        // would go into a hidden view.
        int mDeviceNameTextID = isNeedTextShadow ? R.id.widget_text_device_bt_name_shadow : R.id.widget_text_device_bt_name;
        int mCommonBatteryID = isNeedTextShadow ? R.id.text_widget_battery_integrated_shadow : R.id.text_widget_battery_integrated;
        int mLeftID = isNeedTextShadow ? R.id.text_widget_battery_left_shadow : R.id.text_widget_battery_left;
        int mRightID = isNeedTextShadow ? R.id.text_widget_battery_right_shadow : R.id.text_widget_battery_right;
        int mCaseID = isNeedTextShadow ? R.id.text_widget_battery_case_shadow : R.id.text_widget_battery_case;

        boolean isConnectedLeft = WidgetUtil.isLeftConnected();
        boolean isConnectedRight = WidgetUtil.isRightConnected();
        boolean isConnectedCradle = WidgetUtil.isCradleVisible();
        boolean hasCommonBattery = WidgetUtil.isSingleBudConnected();

        SpannableString s = new SpannableString(WidgetUtil.getDeviceName(context));
        // Every label gets a RelativeSizeSpan over its whole text, so a textRate of 1.3 draws it
        // at 130% of the layout's text size.
        s.setSpan(new RelativeSizeSpan(textRate), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RV.setTextViewText(mDeviceNameTextID, s);

        Locale locale = Util.getLocale();
        // The mono percent is always written, even when the integrated layout is hidden; with the
        // app locale, 57 formats as "57%" in that locale's digits.
        String commonBatteryMsg = String.format(locale, "%d%%", WidgetUtil.getMonoBattery());
        s = new SpannableString(commonBatteryMsg);
        s.setSpan(new RelativeSizeSpan(textRate), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RV.setTextViewText(mCommonBatteryID, s);

        // A disconnected bud shows only its letter with no percent; the right side below works the
        // same way.
        String leftGauge = isConnectedLeft ? String.format(locale, "L %d%%", WidgetUtil.getLeftBattery()) : "L";
        SpannableString lS = new SpannableString(leftGauge);
        lS.setSpan(new RelativeSizeSpan(textRate), 0, lS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RV.setTextViewText(mLeftID, lS);

        String rightGauge = isConnectedRight ? String.format(locale, "R %d%%", WidgetUtil.getRightBattery()) : "R";
        SpannableString rS = new SpannableString(rightGauge);
        rS.setSpan(new RelativeSizeSpan(textRate), 0, rS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RV.setTextViewText(mRightID, rS);

        // The case percent comes from the core service's EarBudsInfo only while the cradle is
        // visible; otherwise the cradle label is shown.
        String caseGauge = isConnectedCradle ? String.format(locale, "%d%%", Application.getCoreService().getEarBudsInfo().batteryCase) : context.getString(R.string.widget_cradle);
        SpannableString cS = new SpannableString(caseGauge);
        cS.setSpan(new RelativeSizeSpan(textRate), 0, cS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RV.setTextViewText(mCaseID, cS);

        int mLowBatterySizeColor = ContextCompat.getColor(context, R.color.color_battery_text_low);
        RV.setInt(mDeviceNameTextID, "setTextColor", mTitleTextColor);
        // The low-battery color is used only when the reading applies and is below 10. Example: a
        // connected left bud at 9 turns the low color, while a disconnected one keeps the title
        // color whatever value it reports.
        RV.setInt(mCommonBatteryID, "setTextColor", !hasCommonBattery || WidgetUtil.getMonoBattery() >= 10 ? mTitleTextColor : mLowBatterySizeColor);
        RV.setInt(mLeftID, "setTextColor", !isConnectedLeft || WidgetUtil.getLeftBattery() >= 10 ? mTitleTextColor : mLowBatterySizeColor);
        RV.setInt(mRightID, "setTextColor", !isConnectedRight || WidgetUtil.getRightBattery() >= 10 ? mTitleTextColor : mLowBatterySizeColor);
        RV.setInt(mCaseID, "setTextColor", !isConnectedCradle || Application.getCoreService().getEarBudsInfo().batteryCase >= 10 ? mTitleTextColor : mLowBatterySizeColor);
        // Content descriptions for accessibility are set only on the layout that applies: the
        // integrated layout in single-bud mode, otherwise the per-bud layout.
        if (WidgetUtilMain.isConnected()) {
            if (hasCommonBattery) {
                String commonBatteryDesc = context.getString(R.string.battery_percent, WidgetUtil.getMonoBattery());
                RV.setContentDescription(R.id.layout_widget_battery_integrated, commonBatteryDesc);
            } else {
        		// Describes both sides, one side, or neither; with no side connected the
        		// description is an empty string.
        		String contenDesc = WidgetUtil.isLeftConnected() && WidgetUtil.isRightConnected() 
        				? String.format(context.getString(R.string.remaining_battery_both), WidgetUtil.getLeftBattery(), WidgetUtil.getRightBattery()) 
        				: (WidgetUtil.isLeftConnected() 
	        			? String.format(context.getString(R.string.remaining_battery_left_only), WidgetUtil.getLeftBattery()) 
	        			: (WidgetUtil.isRightConnected() ? String.format(context.getString(R.string.remaining_battery_right_only), WidgetUtil.getRightBattery()) : ""));
                RV.setContentDescription(R.id.layout_widget_battery_device, contenDesc);
            }
            // A hidden cradle is described as the cradle label followed by the disabled wording.
            String caseGaugeDesc = isConnectedCradle ? context.getString(R.string.case_d_percent, Application.getCoreService().getEarBudsInfo().batteryCase) : context.getString(R.string.widget_cradle) + ", " + context.getString(R.string.va_disabled);
            RV.setContentDescription(R.id.layout_widget_case, caseGaugeDesc);
        } else {
            // When not connected, only the per-bud and case layouts are described as disabled; the
            // integrated layout's description is left unchanged.
            RV.setContentDescription(R.id.layout_widget_battery_device, context.getString(R.string.earbuds) + ", " + context.getString(R.string.va_disabled));
            RV.setContentDescription(R.id.layout_widget_case, context.getString(R.string.widget_cradle) + ", " + context.getString(R.string.va_disabled));
        }

        int launch_activity_id = R.id.layout_widget_battery_container;
        // A tap anywhere in the container fires a pending intent with the same action string that
        // onReceive handles for launching.
        RV.setOnClickPendingIntent(launch_activity_id, getPendingIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"));

        // Disconnected parts are dimmed to alpha 102 of 255, about 40%.
        RV.setInt(R.id.image_widget_device_left, "setAlpha", isConnectedLeft ? 255 : 102);
        RV.setInt(R.id.image_widget_device_right, "setAlpha", isConnectedRight ? 255 : 102);
        RV.setInt(R.id.image_widget_case, "setAlpha", isConnectedCradle ? 255 : 102);
        // The integrated and per-bud layouts are mutually exclusive, with the choice made by
        // single-bud mode.
        RV.setViewVisibility(R.id.layout_widget_battery_integrated, hasCommonBattery ? View.VISIBLE : View.GONE);
        RV.setViewVisibility(R.id.layout_widget_battery_device, hasCommonBattery ? View.GONE : View.VISIBLE);
    }

    /**
     * Steps the landscape text scale up by minHeight. Example: 65 gives 1.3, and anything below 40
     * stays at 1.0.
     */
    private float getTextRateLand(int minHeight) {
        float rate = 1.0f;

        if (minHeight >= 100) {
            rate = 1.7f;
        } else if (minHeight >= 80) {
            rate = 1.5f;
        } else if (minHeight >= 60) {
            rate = 1.3f;
        } else if (minHeight >= 40) {
            rate = 1.1f;
        }

        return  rate;
    }

    /**
     * Portrait scale steps by maxHeight, from 0.8 below 80 up to 1.3 at 130 or more. Example: 95
     * gives 1.0 and 75 gives 0.8.
     */
    private float getTextRatePort(int maxHeight) {
        float rate = 1.0f;

        if (maxHeight >= 130) {
            rate = 1.3f;
        } else if (maxHeight >= 120) {
            rate = 1.2f;
        } else if (maxHeight >= 110) {
            rate = 1.1f;
        } else if (maxHeight >= 90) {
            // This branch repeats the default on purpose, so that the final else does not shrink
            // 90–109 to 0.8.
            rate = 1.0f;
        } else if (maxHeight >= 80) {
            rate = 0.9f;
        } else {
            rate = 0.8f;
        }

        return rate;
    }
}
