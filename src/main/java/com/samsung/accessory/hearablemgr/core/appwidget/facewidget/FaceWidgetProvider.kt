/*
 * Turns lock-screen and always-on-display widget events into actions on the connected earbuds, and
 * pushes freshly rendered widget views back to the system UI. onReceive dispatches on the intent
 * action. Launch requests open LaunchActivity either directly or after the keyguard is dismissed.
 * The three quick-control actions change noise control, touch controls or spatial audio, and plain
 * update actions only refresh. The update and quick-control branches, and a successful launch, end
 * in sendWidgetUpdateBroadcast, which calls buildWidgetState twice to make a lock-screen variant
 * and an AOD variant. The static clickBlocked flag throttles repeated noise-control taps.
 */
package com.samsung.accessory.hearablemgr.core.appwidget.facewidget

import android.app.KeyguardManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import app.bluetooth.manager.AppUtils
import appwidget.FaceWidgetViews
import com.bumptech.glide.c_2
import com.bumptech.glide.d
import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.module.LaunchActivity
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import widgethelper.WidgetAddHelper
import app.prefs.BaseScreen
import braladex.android.app.SemKeyguardManager
import res.DrawableRes
import com.samsung.accessory.hearablemgr.Feature
import app.res.MultiRoleHolder
import app.res.StringRes
import strings.StringUtil
import app.bluetooth.helper.DeviceUtils
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil
import zenith.widget.WidgetUtil
import app.zenith.ZenithHelper

class FaceWidgetProvider : android.content.BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        e_2.s(TAG, "onReceive : $action")

        // Intents without an action are dropped before dispatch, so no refresh is sent for them.
        if (action == null) return

        when (action) {
            ACTION_WIDGET_START_LAUNCH_ACTIVITY -> {
                // Launching is allowed only when the package named by UhmFwUtil.getUhmPackageName
                // is installed, or when DeviceUtils reports SEM support together with a version of
                // at least 80000. Otherwise a message string is passed to c_2.Z and no refresh is
                // sent.
                if (DeviceUtils.isPackageInstalled(UhmFwUtil.getUhmPackageName()) ||
                    (DeviceUtils.isSemSupported() && DeviceUtils.isVersionAtLeast(80000))
                ) {
                    val activityIntent = Intent(context, LaunchActivity::class.java)
                    activityIntent.putExtra("deviceid", BaseScreen.getLastBtAddress())
                    activityIntent.putExtra("FROM", "WIDGET")
                    // A receiver context is not an activity, so NEW_TASK is required to start one
                    // from here. With CLEAR_TASK, the target task is cleared before LaunchActivity
                    // starts.
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(activityIntent)
                    sendWidgetUpdateBroadcast(context)
                } else {
                    e_2.s(TAG, "it's not installed galaxy wearable")
                    c_2.Z(0, context,
                        Application.instance.getString(StringRes.cant_open_galaxy_wearable))
                }
            }

            ACTION_WIDGET_START_LAUNCH_ACTIVITY_AFTER_UNLOCK -> {
                // The launch is deferred: the keyguard is asked to deliver
                // ACTION_WIDGET_START_LAUNCH_ACTIVITY back to this receiver after unlock. That
                // delivery then runs the launch branch above, with its install checks.
                requestDismissKeyguard(context)
            }

            ACTION_WIDGET_START_LAUNCH_ACTIVITY_AFTER_UNLOCK_FROM_AOD -> {
                // From the always-on display the screen is woken first, and then the same deferred
                // launch is requested.
                WidgetUtil.wakeUpSystem(context)
                requestDismissKeyguard(context)
            }

            // These actions carry no work of their own; each one only re-renders both widget
            // variants and sends them out.
            ACTION_REQUEST_SERVICEBOX_REMOTEVIEWS,
            ACTION_UPDATE_BATTERY,
            ACTION_UPDATE_BLOCK_TOUCHES,
            ACTION_UPDATE_NOISE_CONTROL,
            AppWidgetManager.ACTION_APPWIDGET_UPDATE,
            ACTION_UPDATE_SPATIAL_AUDIO -> {
                sendWidgetUpdateBroadcast(context)
            }

            ACTION_UPDATE_QUICK_CONTROL_OPTION_1 -> {
                if (Application.coreService.isConnected) {
                    // clickBlocked is set for one second after each handled tap. Taps in that
                    // window change nothing but still fall through to the refresh below.
                    if (clickBlocked) {
                        e_2.s(TAG, "Blocked 1000 milliseconds.")
                    } else {
                        // Cycles the noise control mode: 0 (off) -> 1 -> 2 -> 0
                        var mode = (Application.coreService
                            .getEarBudsInfo().noiseControls + 1) % 3
                        // mode starts as the next value in the cycle; for example, a current value
                        // of 2 gives (2 + 1) % 3 = 0. The branches below may rewrite mode, and its
                        // final value is what the analytics event records.
                        when (mode) {
                            0 -> {
                                d.W(0)
                            }

                            1 -> {
                                // When d.Z returns false, a toast chosen from singleEarbudMode and
                                // d.M is shown. mode is then rewritten to 2 or 0 depending on d.X.
                                if (!d.Z(Application.instance, false)) {
                                    if (Application.coreService.getEarBudsInfo().singleEarbudMode) {
                                        AppUtils.showToast(context, StringRes.put_your_earbuds_to_continue)
                                    } else if (!d.M()) {
                                        AppUtils.showToast(context, StringRes.put_your_earbuds_to_continue)
                                    } else {
                                        AppUtils.showToast(context,
                                            StringRes.put_in_both_of_your_earbuds_to_continue)
                                    }
                                    if (d.X(Application.instance, false)) {
                                        mode = 2
                                    } else {
                                        mode = 0
                                    }
                                }
                            }

                            2 -> {
                                // When d.X returns false, a toast is shown, d.W(0) is called and
                                // mode falls back to 0.
                                if (!d.X(Application.instance, false)) {
                                    AppUtils.showToast(context,
                                        StringRes.put_in_both_of_your_earbuds_to_continue)
                                    d.W(0)
                                    mode = 0
                                }
                            }
                        }
                        SamsungAnalyticsUtil.sendEvent(
                            "LckrWidg0010",
                            "WIDG003",
                            null, SamsungAnalyticsUtil.noiseControlsToDetail(mode))
                        clickBlocked = true
                        // Handler() binds to the calling thread's looper. onReceive normally runs
                        // on the main thread, so the reset is posted there after 1000 ms.
                        Handler().postDelayed({ clickBlocked = false },
                            1000L)
                    }
                }
                // The refresh runs even when disconnected or blocked, so the widget is re-rendered
                // after every tap.
                sendWidgetUpdateBroadcast(context)
            }

            ACTION_UPDATE_QUICK_CONTROL_OPTION_2 -> {
                if (Application.coreService.isConnected) {
                    // The new state is the inverse of the current one. The analytics detail is "b"
                    // when enabling and "a" when disabling.
                    val enable = !WidgetAddHelper.isTouchControlsOn()
                    SamsungAnalyticsUtil.sendEvent(
                        "LckrWidg0011",
                        "WIDG003",
                        null, if (enable) "b" else "a")
                    com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtil.setTouchControls(context, enable)
                }
                sendWidgetUpdateBroadcast(context)
            }

            ACTION_UPDATE_QUICK_CONTROL_OPTION_3 -> {
                if (Application.coreService.isConnected) {
                    // Without the _360_AUDIO feature, the tap only calls
                    // ZenithHelper.sendSoftwareUpdateBroadcast and changes no setting here.
                    if (!MultiRoleHolder.hasFeature(Feature._360_AUDIO)) {
                        ZenithHelper.sendSoftwareUpdateBroadcast(Application.instance)
                    } else {
                        // If spatial audio is already on, or no calibration is needed, the tap is
                        // reported with the current head-tracking level. SpatialAudioActivity
                        // opens only when spatial audio is off and calibration is needed.
                        if (WidgetUtil.isSpatialAudioOn() || !WidgetUtil.needCalibration()) {
                            WidgetUtil.getAudioToggleText(context)
                            SamsungAnalyticsUtil.sendEvent(
                                "LckrWidg0012",
                                "WIDG003",
                                null, SamsungAnalyticsUtil.toDetail(WidgetUtil.getHeadTrackingLevel()))
                        } else {
                            WidgetUtil.startActivitySafely(context,
                                Intent(context, SpatialAudioActivity::class.java))
                        }
                    }
                }
                sendWidgetUpdateBroadcast(context)
            }
        }
    }

    companion object {
        private const val TAG = "Zenith_FaceWidgetProvider"
        private const val PAGE_ID = "budscontroller"
        /**
         * Only sent, by sendWidgetUpdateBroadcast, never matched in onReceive. The REQUEST
         * counterpart below is handled there as a plain refresh.
         */
        private const val ACTION_RESPONSE_SERVICEBOX_REMOTEVIEWS =
            "com.samsung.android.intent.action.RESPONSE_SERVICEBOX_REMOTEVIEWS"
        private const val ACTION_REQUEST_SERVICEBOX_REMOTEVIEWS =
            "com.samsung.android.intent.action.REQUEST_SERVICEBOX_REMOTEVIEWS"
        private const val ACTION_UPDATE_BATTERY =
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY"
        private const val ACTION_WIDGET_START_LAUNCH_ACTIVITY =
            "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"
        private const val ACTION_UPDATE_QUICK_CONTROL_OPTION_1 =
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1"
        private const val ACTION_UPDATE_QUICK_CONTROL_OPTION_2 =
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2"
        private const val ACTION_UPDATE_QUICK_CONTROL_OPTION_3 =
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3"
        private const val ACTION_UPDATE_BLOCK_TOUCHES =
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BLOCK_TOUCHES"
        private const val ACTION_WIDGET_START_LAUNCH_ACTIVITY_AFTER_UNLOCK_FROM_AOD =
            "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK_FROM_AOD"
        private const val ACTION_UPDATE_NOISE_CONTROL =
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL"
        private const val ACTION_UPDATE_SPATIAL_AUDIO =
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_SPATIAL_AUDIO"
        private const val ACTION_WIDGET_START_LAUNCH_ACTIVITY_AFTER_UNLOCK =
            "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK"

        /**
         * Kept in the companion so it outlives a single receiver instance. Only the option-1
         * branch reads and sets it, and its posted Handler callback clears it.
         */
        @JvmField
        var clickBlocked = false

        /**
         * Reads the current settings and fills a new FaceWidgetViews with icons, on flags, titles
         * and spoken descriptions for option 1 (noise control), option 2 (touch controls) and
         * option 3 (spatial audio). Each call returns a fresh object, so one copy can be adjusted
         * without touching another.
         */
        @JvmStatic
        fun buildWidgetState(context: Context): FaceWidgetViews {
            val views = FaceWidgetViews()

            val noiseIcon = WidgetAddHelper.getNoiseControlIcon()
            val touchIcon = DrawableRes.widget_ic_touch_controls
            val spatialIcon = WidgetUtil.getIconRes()

            views.option1Icon = noiseIcon
            views.option2Icon = touchIcon
            views.option3Icon = spatialIcon

            val noiseMode = com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtil.getNoiseControls(context)
            val touchOn = WidgetAddHelper.isTouchControlsOn()
            val spatialOn = WidgetUtil.isSpatialAudioOn()

            // The on flags reflect the stored settings regardless of connection; only the titles
            // and descriptions below change when disconnected.
            views.option1On = noiseMode != 0
            views.option2On = touchOn
            views.option3On = spatialOn

            val noiseLabel: String
            // When disconnected, the noise title falls back to the generic noise-controls string,
            // which the description logic below detects by string comparison.
            if (Application.coreService.isConnected) {
                noiseLabel = WidgetAddHelper.getNoiseControlTitle(context)
            } else {
                noiseLabel = context.getString(StringRes.noise_controls)
            }
            val touchLabel = context.getString(StringRes.widget_touch_controls)
            val spatialLabel = context.getString(StringRes.advanced_spatial_audio)

            views.option1Title = noiseLabel
            views.option2Title = touchLabel
            views.option3Title = spatialLabel

            var desc1: String? = null
            val isConnected = Application.coreService.isConnected
            // If the title equals the generic label, the description is that label plus Off.
            // Otherwise it is the generic label plus the mode title from getNoiseControlTitle.
            if (noiseLabel == context.getString(StringRes.noise_controls)) {
                desc1 = StringUtil.concat(noiseLabel, ", ",
                    context.getString(StringRes.va_off))
            } else {
                desc1 = StringUtil.concat(context.getString(StringRes.noise_controls), ", ",
                    if (isConnected) noiseLabel else context.getString(StringRes.va_off))
            }
            // The touch and spatial descriptions say On only when connected and the setting is on.
            // A disconnected widget therefore reads Off even when option2On or option3On is true.
            val desc2 = StringUtil.concat(touchLabel, ", ",
                context.getString(if (isConnected && WidgetAddHelper.isTouchControlsOn()) StringRes.va_on else StringRes.va_off))
            val spatialSuffix = context.getString(
                if (isConnected && WidgetUtil.isSpatialAudioOn()) StringRes.va_on else StringRes.va_off)
            var desc3 = StringUtil.concat(spatialLabel, ", ", spatialSuffix)
            // The null check guards concat's result; when one is present,
            // WidgetUtil.appendHeadTracking adds head-tracking text to it.
            if (desc3 != null) {
                desc3 = WidgetUtil.appendHeadTracking(context, desc3)
            }

            views.option1Description = desc1
            views.option2Description = desc2
            views.option3Description = desc3

            return views
        }

        /**
         * Registers a broadcast PendingIntent with the keyguard so that, after unlock,
         * ACTION_WIDGET_START_LAUNCH_ACTIVITY reaches this receiver. The dismissIfInsecure flag
         * travels alongside it as an extra.
         */
        @JvmStatic
        fun requestDismissKeyguard(context: Context) {
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            val extras = Intent()
            extras.putExtra("dismissIfInsecure", true)
            val callbackIntent = Intent(context, FaceWidgetProvider::class.java)
            callbackIntent.action = ACTION_WIDGET_START_LAUNCH_ACTIVITY
            // Request code 0 and a fixed action make every call match the same PendingIntent.
            // FLAG_IMMUTABLE keeps its intent from being filled in by the receiver of the token.
            val pendingIntent = PendingIntent.getBroadcast(
                context, 0, callbackIntent, PendingIntent.FLAG_IMMUTABLE)
            SemKeyguardManager.proxySemSetPendingIntentAfterUnlock(keyguardManager, pendingIntent, extras)
        }

        /**
         * Builds the response addressed to the com.android.systemui package. It carries this
         * package name, the page id, a show flag and two RemoteViews: "origin" for the lock screen
         * and "aod" for the always-on display.
         */
        @JvmStatic
        fun sendWidgetUpdateBroadcast(context: Context) {
            val intent = Intent(ACTION_RESPONSE_SERVICEBOX_REMOTEVIEWS)
            intent.setPackage("com.android.systemui")
            intent.putExtra("package", Application.instance.packageName)
            intent.putExtra("pageId", PAGE_ID)
            intent.putExtra("show", true)

            val lockScreenViews = buildWidgetState(context)
            intent.putExtra("origin", lockScreenViews.buildRemoteViews())

            // A second buildWidgetState call gives an independent object for the AOD overrides.
            // These are dark mode, a fixed background colour, and an open action that wakes the
            // screen before requesting unlock.
            val aodViews = buildWidgetState(context)
            aodViews.lightMode = false
            aodViews.backgroundColor = -15263977
            aodViews.openAction = ACTION_WIDGET_START_LAUNCH_ACTIVITY_AFTER_UNLOCK_FROM_AOD

            intent.putExtra("aod", aodViews.buildRemoteViews())
            context.sendBroadcast(intent)
        }
    }
}
