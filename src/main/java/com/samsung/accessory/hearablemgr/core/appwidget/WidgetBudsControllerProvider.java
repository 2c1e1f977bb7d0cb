/*
 * Builds the buds-controller home-screen widget and handles the broadcasts its buttons send.
 * buildRemoteViews reads the connection state and ear-bud info from the shared
 * Application.coreService. From these it picks an icon, an on/off flag, a label and a spoken
 * description for three options: noise control, touch controls and spatial audio. It then inflates
 * a landscape and a portrait layout chosen by the view's size types and joins them into one
 * RemoteViews. onReceive first lets the base provider see the intent, then dispatches on the
 * action, and most paths end in updateWidget so the widget is rebuilt. The static
 * quickControlBlocked flag persists across receipts and throttles noise-control taps for one
 * second.
 */
package com.samsung.accessory.hearablemgr.core.appwidget;

import com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.widget.RemoteViews;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;

import model.WidgetModel;

import device.DrawableIds;
import device.LayoutIds;
import app.res.StringRes;
import app.res.MultiRoleHolder;
import com.samsung.accessory.hearablemgr.Feature;

import app.zenith.util.ZenithUtil;

import app.bluetooth.helper.DeviceUtils;
import app.prefs.BaseScreen;

import android.util.Log;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import widget.WidgetBudsControllerView;
import view.WidgetPortTypeMap;

import provider.BaseWidgetProvider;


import router.SppMessageRouterImpl;

import widget.WidgetToastManager;
import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetType;
import zenith.widget.WidgetUtil;

import com.samsung.accessory.hearablemgr.core.service.CoreService;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import app.state.StateNames;

import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetSizeManager;

import strings.StringUtil;

import qe.KotlinIntrinsics;

import widgethelper.WidgetAddHelper;

/**
 * Widget provider that supplies the model, the layouts and the tap handling for the three-option
 * buds controller.
 */
public final class WidgetBudsControllerProvider extends BaseWidgetProvider {
    // Set while noise control changes from the widget are throttled.
    public static boolean quickControlBlocked = false;

    @Override // provider.BaseWidgetProvider
    public final WidgetModel getModel() {
        // Returns a new router instance on every call, so this class keeps no model state between
        // calls.
        return new SppMessageRouterImpl();
    }

    @Override // provider.BaseWidgetProvider
    public final RemoteViews buildRemoteViews(int widgetId, Context context, String widgetInfo) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        WidgetBudsControllerView widgetBudsControllerView = new WidgetBudsControllerView(widgetId, context, widgetInfo);
        int noiseIcon = DrawableIds.widget_ic_noise_control;
        if (Application.coreService.isConnected()) {
            int noiseMode = Application.coreService.getEarBudsInfo().noiseControls;
            // Maps the bud's noise mode to an icon: 1 gives the ANC icon, 2 the ambient-sound
            // icon, and 0 or any other value keeps the generic icon; for example noiseControls = 2
            // yields widget_ic_ambient_sound, and a disconnected service also keeps the generic
            // icon.
            noiseIcon = noiseMode != 0 ? noiseMode != 1 ? noiseMode != 2 ? DrawableIds.widget_ic_noise_control : DrawableIds.widget_ic_ambient_sound : DrawableIds.widget_ic_anc : DrawableIds.widget_ic_noise_control;
        }
        int touchIcon = DrawableIds.widget_ic_touch_controls;
        // The third option's icon comes from WidgetUtil rather than from a fixed drawable.
        int widgetIconRes = WidgetUtil.getIconRes();
        widgetBudsControllerView.option1Resource = noiseIcon;
        widgetBudsControllerView.option2Resource = touchIcon;
        widgetBudsControllerView.option3Resource = widgetIconRes;
        // Enabled flags are read regardless of connection state; a noise mode of 0 counts as off
        // and any other value as on.
        boolean noiseControlOn = Application.coreService.getEarBudsInfo().noiseControls != 0;
        boolean isVaEnabled = WidgetAddHelper.isTouchControlsOn();
        boolean isWidgetAudioOn = WidgetUtil.isSpatialAudioOn();
        widgetBudsControllerView.option1Enabled = noiseControlOn;
        widgetBudsControllerView.option2Enabled = isVaEnabled;
        widgetBudsControllerView.option3Enabled = isWidgetAudioOn;
        String noiseLabel;
        // When connected the label is the current noise-control title from WidgetAddHelper;
        // otherwise it falls back to the generic "noise controls" string.
        if (Application.coreService.isConnected()) {
            noiseLabel = WidgetAddHelper.getNoiseControlTitle(context);
        } else {
            noiseLabel = context.getString(StringRes.noise_controls);
            KotlinIntrinsics.checkNotNullExpressionValue(noiseLabel, "getString(...)");
        }
        String touchLabel = context.getString(StringRes.widget_touch_controls);
        KotlinIntrinsics.checkNotNullExpressionValue(touchLabel, "getString(...)");
        String spatialLabel = context.getString(StringRes.advanced_spatial_audio);
        KotlinIntrinsics.checkNotNullExpressionValue(spatialLabel, "getString(...)");
        widgetBudsControllerView.option1Text = noiseLabel;
        widgetBudsControllerView.option2Text = touchLabel;
        widgetBudsControllerView.option3Text = spatialLabel;
        boolean isConnected = Application.coreService.isConnected();
        String noiseDescription;
        // If the label equals the generic string, the description is that label plus ", " plus the
        // "off" string. Otherwise it is the generic name plus ", " plus the current title, so a
        // connected title "X" reads "Noise controls, X"; if the connection dropped between the two
        // checks, the title part becomes "off".
        if (KotlinIntrinsics.areEqual(noiseLabel, context.getString(StringRes.noise_controls))) {
            noiseDescription = StringUtil.concat(noiseLabel, ", ", context.getString(StringRes.va_off));
        } else {
            String noiseControls = context.getString(StringRes.noise_controls);
            if (!isConnected) {
                noiseLabel = context.getString(StringRes.va_off);
                KotlinIntrinsics.checkNotNullExpressionValue(noiseLabel, "getString(...)");
            }
            noiseDescription = StringUtil.concat(noiseControls, ", ", noiseLabel);
        }
        // Touch and spatial descriptions say "on" only when connected and the feature reports on;
        // for example a disconnected service always yields "..., off" even if the stored flag is
        // true.
        String touchDescription = StringUtil.concat(touchLabel, ", ", context.getString(isConnected && WidgetAddHelper.isTouchControlsOn() ? StringRes.va_on : StringRes.va_off));
        String spatialDescription = StringUtil.concat(spatialLabel, ", ", context.getString(isConnected && WidgetUtil.isSpatialAudioOn() ? StringRes.va_on : StringRes.va_off));
        if (spatialDescription != null) {
            // Head-tracking details are appended to the spatial-audio description only.
            spatialDescription = WidgetUtil.appendHeadTracking(context, spatialDescription);
        }
        widgetBudsControllerView.option1Description = noiseDescription;
        widgetBudsControllerView.option2Description = touchDescription;
        widgetBudsControllerView.option3Description = spatialDescription;
        widgetBudsControllerView.actionText = WidgetToastManager.defaultActionText;
        Context context2 = widgetBudsControllerView.context;
        String packageName = context2.getPackageName();
        KotlinIntrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
        RemoteViews landscapeViews;
        // Maps the landscape size type through WidgetPortTypeMap: values 1 to 11 select a
        // landscape layout, and a null type (mapped to -1) or any value outside that range uses
        // the generic layout. For example, a mapped value of 3 gives the 4x1 layout.
        WidgetType widgetPortType = widgetBudsControllerView.landscapeLayout;
        switch (widgetPortType == null ? -1 : WidgetPortTypeMap.$SwitchMap$widget$WidgetPortType[widgetPortType.ordinal()]) {
            case 1:
            case 2:
                landscapeViews = new RemoteViews(packageName, LayoutIds.widget_view_buds_controller_land_2x1);
                break;
            case 3:
                landscapeViews = new RemoteViews(packageName, LayoutIds.widget_view_buds_controller_land_4x1);
                break;
            case 4:
                landscapeViews = new RemoteViews(packageName, LayoutIds.widget_view_buds_controller_land_2x2_min);
                break;
            case 5:
                landscapeViews = new RemoteViews(packageName, LayoutIds.widget_view_buds_controller_land_2x2);
                break;
            case 6:
                landscapeViews = new RemoteViews(packageName, LayoutIds.widget_view_buds_controller_land_3x2);
                break;
            case 7:
                landscapeViews = new RemoteViews(packageName, LayoutIds.widget_view_buds_controller_land_4x2);
                break;
            case 8:
            case 9:
                landscapeViews = new RemoteViews(packageName, LayoutIds.widget_view_buds_controller_land_2x1_old);
                break;
            case 10:
                landscapeViews = new RemoteViews(packageName, LayoutIds.widget_view_buds_controller_land_3x1_old);
                break;
            case 11:
                landscapeViews = new RemoteViews(packageName, LayoutIds.widget_view_buds_controller_land_4x1_old);
                break;
            default:
                landscapeViews = new RemoteViews(packageName, LayoutIds.widget_view_buds_controller);
                break;
        }
        String packageName2 = context2.getPackageName();
        KotlinIntrinsics.checkNotNullExpressionValue(packageName2, "getPackageName(...)");
        RemoteViews portraitViews;
        WidgetType widgetPortType2 = widgetBudsControllerView.portraitLayout;
        // Portrait mapping works the same way but uses mapped values 18 to 29, so a type that only
        // maps into the landscape range falls to the generic layout here.
        switch (widgetPortType2 != null ? WidgetPortTypeMap.$SwitchMap$widget$WidgetPortType[widgetPortType2.ordinal()] : -1) {
            case 18:
            case 19:
                portraitViews = new RemoteViews(packageName2, LayoutIds.widget_view_buds_controller_port_2x1);
                break;
            case 20:
                portraitViews = new RemoteViews(packageName2, LayoutIds.widget_view_buds_controller_port_3x1);
                break;
            case 21:
                portraitViews = new RemoteViews(packageName2, LayoutIds.widget_view_buds_controller_port_4x1);
                break;
            case 22:
            case 23:
                portraitViews = new RemoteViews(packageName2, LayoutIds.widget_view_buds_controller_port_2x2);
                break;
            case 24:
                portraitViews = new RemoteViews(packageName2, LayoutIds.widget_view_buds_controller_port_3x2_min);
                break;
            case 25:
                portraitViews = new RemoteViews(packageName2, LayoutIds.widget_view_buds_controller_port_3x2);
                break;
            case 26:
                portraitViews = new RemoteViews(packageName2, LayoutIds.widget_view_buds_controller_port_4x2);
                break;
            case 27:
                portraitViews = new RemoteViews(packageName2, LayoutIds.widget_view_buds_controller_port_2x1_old);
                break;
            case 28:
                portraitViews = new RemoteViews(packageName2, LayoutIds.widget_view_buds_controller_port_3x1_old);
                break;
            case 29:
                portraitViews = new RemoteViews(packageName2, LayoutIds.widget_view_buds_controller_port_4x1_old);
                break;
            default:
                portraitViews = new RemoteViews(packageName2, LayoutIds.widget_view_buds_controller);
                break;
        }
        WidgetType widgetPortType3 = widgetBudsControllerView.landscapeLayout;
        // The landscape type must be non-null at this point; checkNotNull throws otherwise, even
        // though the switch above tolerated null.
        KotlinIntrinsics.checkNotNull(widgetPortType3);
        float landscapeWidth = widgetBudsControllerView.minWidth;
        float landscapeHeight = widgetBudsControllerView.minHeight;
        // Landscape sizing uses the view's minimum width and height with a final argument of 1;
        // the ratio it returns is passed to applyContent to scale the content.
        WidgetSizeManager landscapeSize = new WidgetSizeManager(widgetPortType3, landscapeWidth, landscapeHeight, 1);
        widgetBudsControllerView.applyContent(landscapeViews, landscapeSize.getRatio(), widgetBudsControllerView.landscapeLayout);
        WidgetType widgetPortType4 = widgetBudsControllerView.portraitLayout;
        KotlinIntrinsics.checkNotNull(widgetPortType4);
        float portraitWidth = widgetBudsControllerView.maxWidth;
        float portraitHeight = widgetBudsControllerView.maxHeight;
        // Portrait sizing mirrors the landscape step but uses the maximum width and height with a
        // final argument of 0.
        WidgetSizeManager portraitSize = new WidgetSizeManager(widgetPortType4, portraitWidth, portraitHeight, 0);
        widgetBudsControllerView.applyContent(portraitViews, portraitSize.getRatio(), widgetBudsControllerView.portraitLayout);
        // The two-layout RemoteViews constructor lets the launcher show the landscape or portrait
        // tree according to the current orientation.
        return new RemoteViews(landscapeViews, portraitViews);
    }

    @Override // provider.BaseWidgetProvider
    public final boolean shouldUpdateDirectly() {
        // True only on API levels above 34.
        return Build.VERSION.SDK_INT > 34;
    }

    @Override // provider.BaseWidgetProvider
    public final void onReceive(Context context, Intent intent) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(intent, "intent");
        // The base provider handles the intent before this dispatch, so its work is done even for
        // actions that return early here.
        super.onReceive(context, intent);
        // The value returned by logAction is the action that gets dispatched; a null result skips
        // all handling below.
        String action = StateNames.logAction("onReceive : ", intent.getAction(), "Zenith_WidgetBaseProvider", intent);
        if (action != null) {
            switch (action) {
                case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY":
                    break;
                case "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY":
                    // Launch proceeds if the companion package is installed, or if Sem is
                    // supported and the plugin is installed; in every other case a message is
                    // shown and the method returns with no activity start and no widget refresh.
                    if (!DeviceUtils.isPackageInstalled(ZenithUtil.getWearablePackage()) && (!DeviceUtils.isSemSupported() || !ZenithUtil.isPluginInstalled())) {
                        Log.d("Zenith_WidgetBaseProvider", "it's not installed galaxy wearable");
                        com.bumptech.glide.d_2.Q0(context, Application.instance.getString(StringRes.cant_open_galaxy_wearable));
                        return;
                    }
                    Intent intent3 = new Intent(context, (Class<?>) LaunchActivity.class);
                    // The last used Bluetooth address is passed as "deviceid" so the launched
                    // activity can target that device.
                    intent3.putExtra("deviceid", BaseScreen.getLastBtAddress());
                    intent3.addFlags(335577088);
                    context.startActivity(intent3);
                    // The widget is refreshed after the activity starts, and the launch analytics
                    // event is sent after that.
                    updateWidget(context);
                    SamsungAnalyticsUtil.sendEvent("WIDG0001", "WIDG001", null, null);
                    return;
                case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1":
                    // When disconnected, the tap only refreshes the widget. While
                    // quickControlBlocked is set, the tap is only logged. Otherwise the mode
                    // advances once and further taps are ignored for 1000 ms.
                    if (Application.coreService.isConnected()) {
                        if (quickControlBlocked) {
                            Log.d("Zenith_WidgetBaseProvider", "Blocked 1000 milliseconds.");
                        } else {
                            int currentMode = Application.coreService.getEarBudsInfo().noiseControls;
                            // setNextNoiseControls returns the new mode, which is compared with
                            // the mode read just before to decide whether to announce.
                            int noiseMode = com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtil.setNextNoiseControls(context);
                            SamsungAnalyticsUtil.sendEvent("WIDG0002", "WIDG001", null, SamsungAnalyticsUtil.noiseControlsToDetail(noiseMode));
                            quickControlBlocked = true;
                            // Handler() binds to the calling thread's looper, which is the main
                            // thread for a broadcast receiver, so the flag clears there after one
                            // second.
                            new Handler().postDelayed(() -> quickControlBlocked = false, 1000);
                            if (currentMode != noiseMode && Build.VERSION.SDK_INT >= 31) {
                                // Announcement text is chosen from the new mode: 0 means noise
                                // controls off, 1 means ANC on, and any other value means ambient
                                // sound on. For example, a change from 1 to 2 announces "ambient
                                // sound on"; announcements only happen on API 31 or higher.
                                String message = context.getString(noiseMode != 0 ? noiseMode != 1 ? StringRes.widget_ambient_sound_on : StringRes.widget_active_noise_canceling_on : StringRes.widget_noise_controls_off);
                                KotlinIntrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                WidgetToastManager.announce(message);
                            }
                        }
                    }
                    updateWidget(context);
                    return;
                case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2":
                    if (Application.coreService.isConnected()) {
                        CoreService coreService = Application.coreService;
                        EarBudsInfo deviceState = coreService.getEarBudsInfo();
                        // The touch-controls flag is flipped in the shared EarBudsInfo in place,
                        // and the same new value is sent to the buds in MsgLockTouchpad.
                        boolean touchControlsOn = !deviceState.touchControls;
                        deviceState.touchControls = touchControlsOn;
                        coreService.sendSppMessage(new MsgLockTouchpad(touchControlsOn));
                        String message = context.getString(touchControlsOn ? StringRes.widget_touch_controls_on : StringRes.widget_touch_controls_off);
                        KotlinIntrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        // The analytics detail is "b" when touch controls are now on and "a" when
                        // they are off.
                        SamsungAnalyticsUtil.sendEvent("WIDG0003", "WIDG001", null, touchControlsOn ? "b" : "a");
                        if (Build.VERSION.SDK_INT >= 31) {
                            WidgetToastManager.announce(message);
                        }
                    }
                    updateWidget(context);
                    return;
                case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3":
                    // Requires both a connection and the 360-audio feature; otherwise the tap only
                    // refreshes the widget.
                    if (Application.coreService.isConnected() && MultiRoleHolder.hasFeature(Feature._360_AUDIO)) {
                        // If spatial audio is off and calibration is needed, the tap opens
                        // SpatialAudioActivity instead of announcing a toggle.
                        if (!WidgetUtil.isSpatialAudioOn() && WidgetUtil.needCalibration()) {
                            Intent intent2 = new Intent(context, (Class<?>) SpatialAudioActivity.class);
                            WidgetUtil.startActivitySafely(context, intent2);
                        } else {
                            // Announces the text from getAudioToggleText and records the
                            // head-tracking level in the analytics event.
                            WidgetToastManager.announce(WidgetUtil.getAudioToggleText(context));
                            SamsungAnalyticsUtil.sendEvent("WIDG0009", "WIDG001", null, SamsungAnalyticsUtil.toDetail(WidgetUtil.getHeadTrackingLevel()));
                        }
                    }
                    updateWidget(context);
                    return;
                case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BLOCK_TOUCHES":
                    break;
                case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL":
                    break;
                case "android.appwidget.action.APPWIDGET_UPDATE":
                    break;
                case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_SPATIAL_AUDIO":
                    break;
                default:
                    return;
            }
            // Shared refresh for the actions that break out of the switch above.
            updateWidget(context);
        }
    }
}
