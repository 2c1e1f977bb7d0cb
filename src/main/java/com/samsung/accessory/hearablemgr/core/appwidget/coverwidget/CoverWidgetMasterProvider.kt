/*
 * Renders the quick-control cover widget and handles its broadcasts. buildRemoteViews creates a
 * CoverWidgetBuilder for the runtime class and a layout name. fillViews then sets the three
 * options' icons, on-states, labels, spoken descriptions, texts and details PendingIntent, and the
 * builder turns them into RemoteViews. onReceive dispatches on the logged action: option presses
 * change noise controls, touch controls or spatial audio while connected, and each option branch
 * ends with updateWidget to redraw. State shared by every subclass lives in the companion
 * touchBlocked flag and in WidgetToastManager's maps, tasks and single timer.
 */
package com.samsung.accessory.hearablemgr.core.appwidget.coverwidget

import analytics.Analytics
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import android.app.KeyguardManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.RemoteViews
import app.bluetooth.helper.DeviceUtils
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.module.LaunchActivity
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity
import ui.widget.CoverWidgetBuilder
import ui.widget.WidgetGlideFactoryAlt
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil
import app.prefs.BaseScreen
import braladex.android.app.SemKeyguardManager
import app.state.StateNames
import widgethelper.WidgetAddHelper
import model.WidgetModel
import provider.BaseWidgetProvider
import app.res.ColorIds
import com.samsung.accessory.hearablemgr.Feature
import app.res.MultiRoleHolder
import app.res.StringRes
import strings.StringUtil
import app.bluetooth.manager.AppUtils
import widget.WidgetTimerTask
import widget.WidgetToastManager
import zenith.widget.WidgetUtil
import app.zenith.ZenithHelper

/**
 * Master provider for cover widgets. Subclasses override [getModel] and
 * [buildRemoteViews] to supply a model-specific layout while sharing
 * [fillViews] and the broadcast handling.
 */
open class CoverWidgetMasterProvider : BaseWidgetProvider() {

    /**
     * The model comes from WidgetGlideFactoryAlt for the runtime class. The B5 subclasses override
     * this with WidgetGlideFactory, so only a direct instance of this class uses the Alt factory.
     */
    override fun getModel(): WidgetModel = WidgetGlideFactoryAlt(javaClass)

    override fun buildRemoteViews(
        appWidgetId: Int,
        deviceContext: Context,
        colorInfo: String?
    ): RemoteViews {
        // javaClass is the runtime class, so the builder is keyed per provider class, while the
        // layout name here stays cover_widget_model_b4.
        val builder = CoverWidgetBuilder(
            deviceContext, appWidgetId, javaClass, "cover_widget_model_b4"
        )
        // fillViews must run before buildRemoteViews, since it sets every option field the builder
        // turns into views.
        fillViews(builder, deviceContext, appWidgetId)
        return builder.buildRemoteViews()
    }

    override fun shouldUpdateDirectly(): Boolean = true

    /**
     * Shared view-filling logic used by the master class and its
     * model-specific subclasses.
     */
    fun fillViews(
        builder: CoverWidgetBuilder,
        deviceContext: Context,
        appWidgetId: Int
    ) {
        // ── Image set ────────────────────────────────────────────────────────
        val noiseControlImage = WidgetAddHelper.getNoiseControlIcon()
        val touchControlImage = ColorIds.widget_ic_touch_controls
        val headTrackingImage = WidgetUtil.getIconRes()
        // The option order is fixed: 1 noise controls, 2 touch controls, 3 spatial audio. The
        // OPTION_1 to OPTION_3 actions in onReceive follow the same order.
        builder.option1Image = noiseControlImage
        builder.option2Image = touchControlImage
        builder.option3Image = headTrackingImage

        // ── On state ─────────────────────────────────────────────────────────
        val noiseControlIsOn = com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtil.getNoiseControls(deviceContext) != 0
        // Option 2's on-state, description and toggle all use isTouchControlsOn, so they stay
        // consistent.
        val touchControlIsOn = WidgetAddHelper.isTouchControlsOn()
        val headTrackingIsOn = WidgetUtil.isSpatialAudioOn()
        // Any nonzero noise-control value lights option 1, matching onReceive, where 0 is
        // announced as noise controls off.
        builder.option1On = noiseControlIsOn
        builder.option2On = touchControlIsOn
        builder.option3On = headTrackingIsOn

        // ── Labels ───────────────────────────────────────────────────────────
        val item1LabelOn = if (Application.coreService.isConnected) WidgetAddHelper.getNoiseControlTitle(deviceContext)
            else deviceContext.getString(StringRes.noise_controls)
        val item2LabelOn = deviceContext.getString(StringRes.widget_touch_controls)
        val item3LabelOn = deviceContext.getString(StringRes.advanced_spatial_audio)
        // Option 1's label is the device-reported noise control title only while connected.
        // Otherwise it falls back to the generic noise_controls string, which the description step
        // below detects by string comparison.
        builder.option1Text = item1LabelOn
        builder.option2Text = item2LabelOn
        builder.option3Text = item3LabelOn

        // ── Descriptions ─────────────────────────────────────────────────────
        val connected = Application.coreService.isConnected
        // A generic label, whether from being disconnected or from a title equal to the generic
        // text, reads as "<noise controls>, <off>". Otherwise the title follows the generic name;
        // for example, title T while connected gives "<noise controls>, T".
        val item1Description = if (item1LabelOn == deviceContext.getString(StringRes.noise_controls)) {
            StringUtil.concat(item1LabelOn, ", ", deviceContext.getString(StringRes.va_off))
        } else {
            StringUtil.concat(
                deviceContext.getString(StringRes.noise_controls), ", ",
                if (!connected) deviceContext.getString(StringRes.va_off)
                else item1LabelOn
            )
        }
        // Reads off whenever disconnected, even if isTouchControlsOn() reports on.
        val item2Description = StringUtil.concat(
            item2LabelOn, ", ",
            if (connected && WidgetAddHelper.isTouchControlsOn())
                deviceContext.getString(StringRes.va_on)
            else deviceContext.getString(StringRes.va_off)
        )
        // Option 3 reads on only when connected and spatial audio is on. The text is then passed
        // through WidgetUtil.appendHeadTracking, and that result replaces it.
        var item3Description: String? = StringUtil.concat(
            item3LabelOn, ", ",
            if (connected && WidgetUtil.isSpatialAudioOn())
                deviceContext.getString(StringRes.va_on)
            else deviceContext.getString(StringRes.va_off)
        )
        if (item3Description != null) {
            item3Description = WidgetUtil.appendHeadTracking(deviceContext, item3Description)
        }
        builder.option1Description = item1Description
        builder.option2Description = item2Description
        builder.option3Description = item3Description

        // ── Action text + open-phone text ────────────────────────────────────
        builder.actionText = WidgetToastManager.defaultActionText
        // The open-phone text is looked up per provider class, so each model can get its own.
        builder.openPhoneText = WidgetToastManager.getOpenPhoneText(javaClass)

        // ── Launch intent ────────────────────────────────────────────────────
        val intent = WidgetAddHelper.createLaunchIntent(deviceContext, appWidgetId)
        // Request code 0 is used for every widget id, so launch intents equal under
        // Intent.filterEquals share one PendingIntent. FLAG_UPDATE_CURRENT replaces its extras
        // with the latest, and FLAG_MUTABLE leaves it open to fill-in by the sender.
        val flags = (
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_MUTABLE
        )
        builder.detailsIntent =
            PendingIntent.getActivity(
                deviceContext, 0, intent, flags
            )
    }

    /**
     * Shared broadcast receiver for all cover widget models.
     */
    final override fun onReceive(context: Context, intent: Intent) {
        // The base handler runs first for every action, and the switch below then adds the cover
        // widget behaviour.
        super.onReceive(context, intent)
        // Dispatch uses the value StateNames.logAction returns rather than intent.action directly;
        // a null result stops handling here.
        val action = StateNames.logAction(
            "onReceive : ", intent.getAction(), "Zenith_CoverWidgetMasterProvider", intent
        )
        if (action == null) return
        when (action) {
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL",
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY" -> {
                // Noise-control and battery changes only need a redraw.
                updateWidget(context)
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1" -> {
                // Option 1 press: cycles noise controls 0 → 2 → 1 → 0, with 3 also going to 0 and
                // any other value falling through to 0. For example, current mode 2 gives nextMode
                // 1.
                val app = Application.coreService
                if (app.isConnected) {
                    val mode = app.getEarBudsInfo().noiseControls
                    var nextMode = 0
                    when (mode) {
                        0 -> nextMode = 2
                        1 -> nextMode = 0
                        2 -> nextMode = 1
                        3 -> nextMode = 0
                    }
                    // An empty text means the change needs no earbud prompt. A non-empty text
                    // shows a toast instead of the mode announcement.
                    var text = ""
                    // While touchBlocked is set, the press is dropped with no change, analytics or
                    // announcement, but the widget is still redrawn below.
                    if (touchBlocked) {
                        com.bumptech.glide.e_2.s("Zenith_CoverWidgetMasterProvider", "Blocked 1000 milliseconds.")
                    } else {
                        if (nextMode != mode) {
                            when (nextMode) {
                                0 -> com.bumptech.glide.d.W(0)
                                // For nextMode 1, a false result picks a prompt: single-earbud
                                // mode or a false d.M() gives put_your_earbuds_to_continue,
                                // otherwise put_in_both_of_your_earbuds_to_continue. Mode 2 below
                                // skips the single-earbud check.
                                1 -> if (!com.bumptech.glide.d.Z(
                                        Application.getContext(), false
                                    )
                                ) {
                                    text = if (app.getEarBudsInfo().singleEarbudMode) {
                                        context.getString(StringRes.put_your_earbuds_to_continue)
                                    } else {
                                        if (!com.bumptech.glide.d.M()) {
                                            context.getString(StringRes.put_your_earbuds_to_continue)
                                        } else {
                                            context.getString(StringRes.put_in_both_of_your_earbuds_to_continue)
                                        }
                                    }
                                }

                                2 -> if (!com.bumptech.glide.d.X(
                                        Application.getContext(), false
                                    )
                                ) {
                                    text = if (!com.bumptech.glide.d.M()) {
                                        context.getString(StringRes.put_your_earbuds_to_continue)
                                    } else {
                                        context.getString(StringRes.put_in_both_of_your_earbuds_to_continue)
                                    }
                                }
                            }
                        }
                        // Analytics is sent once per accepted press, whether or not a prompt was
                        // produced. The legacy event carries nextMode as its detail.
                        if (WidgetAddHelper.useNewEvents()) {
                            SamsungAnalyticsUtil.sendEvent(
                                "event0157",
                                "SET313",
                                null,
                                null as String?
                            )
                        } else {
                            SamsungAnalyticsUtil.sendEvent(
                                "WIDG0005",
                                "WIDG002",
                                null,
                                SamsungAnalyticsUtil.noiseControlsToDetail(nextMode)
                            )
                        }
                        // The block starts after every accepted press, including ones that end in
                        // a prompt. A Handler on the receiving thread's looper clears it 1000 ms
                        // later.
                        touchBlocked = true
                        Handler().postDelayed({ touchBlocked = false }, 1000L)
                        if (text.length > 0) {
                            // The prompt is stored per provider class. Any pending toast task is
                            // cancelled and replaced by one scheduled on the shared timer after
                            // 2000 ms, so only the newest prompt's task remains.
                            val componentKey: Class<*> =
                                javaClass
                            WidgetToastManager.toastTexts.put(componentKey, text)
                            val old = WidgetToastManager.toastTask
                            if (old != null) {
                                old.cancel()
                            }
                            val task =
                                WidgetTimerTask(componentKey, text)
                            WidgetToastManager.toastTask = task
                            WidgetToastManager.timer.schedule(task, 2000L)
                            AppUtils.showToastMessage(
                                WidgetUtil.getDisplayContext(context), text
                            )
                        } else {
                            // With no prompt, the text matching nextMode is announced through
                            // WidgetToastManager.
                            var NoiseAnnouncment = ""
                            when (nextMode) {
                                0 -> NoiseAnnouncment = Application.getContext()
                                    .getString(StringRes.widget_noise_controls_off)

                                1 -> NoiseAnnouncment = Application.getContext()
                                    .getString(StringRes.widget_active_noise_canceling_on)

                                2 -> NoiseAnnouncment = Application.getContext()
                                    .getString(StringRes.widget_ambient_sound_on)

                                3 -> NoiseAnnouncment = Application.getContext()
                                    .getString(StringRes.adaptive_noise_control_on)
                            }
                            WidgetToastManager.announce(NoiseAnnouncment)
                        }
                    }
                }
                // The widget is redrawn whether the press was accepted, blocked or made while
                // disconnected.
                updateWidget(context)
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2" -> {
                // Option 2 press: flips touch controls from the current isTouchControlsOn value
                // and announces the text setTouchControls returns. While disconnected, only the
                // redraw happens.
                val app = Application.coreService
                if (app.isConnected) {
                    val newValue = !WidgetAddHelper.isTouchControlsOn()
                    WidgetToastManager.announce(
                        com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtil.setTouchControls(
                            context, newValue
                        )
                    )
                    if (WidgetAddHelper.useNewEvents()) {
                        SamsungAnalyticsUtil.sendEvent(
                            "event0158",
                            "SET313",
                            null,
                            null as String?
                        )
                    } else {
                        // The legacy detail is "b" when touch controls were turned on and "a" when
                        // turned off.
                        SamsungAnalyticsUtil.sendEvent(
                            "WIDG0006",
                            "WIDG002",
                            null,
                            (if (newValue) "b" else "a")
                        )
                    }
                }
                updateWidget(context)
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3" -> {
                // Option 3 press, connected only: without the _360_AUDIO feature, a software
                // update broadcast is sent. If spatial audio is on or no calibration is needed,
                // the getAudioToggleText result is announced; otherwise SpatialAudioActivity is
                // opened.
                val app = Application.coreService
                if (app.isConnected) {
                    if (!MultiRoleHolder.hasFeature(Feature._360_AUDIO)) {
                        ZenithHelper.sendSoftwareUpdateBroadcast(Application.getContext())
                    } else if (WidgetUtil.isSpatialAudioOn() || !WidgetUtil.needCalibration()) {
                        WidgetToastManager.announce(WidgetUtil.getAudioToggleText(context))
                        if (WidgetAddHelper.useNewEvents()) {
                            SamsungAnalyticsUtil.sendEvent(
                                "event0159",
                                "SET313",
                                null,
                                null
                            )
                        } else {
                            // The legacy detail is derived from the current head tracking level
                            // via toDetail.
                            SamsungAnalyticsUtil.sendEvent(
                                "WIDG0008",
                                "WIDG002",
                                null,
                                SamsungAnalyticsUtil.toDetail(WidgetUtil.getHeadTrackingLevel())
                            )
                        }
                    } else {
                        WidgetUtil.startActivitySafely(
                            context,
                            Intent(context, SpatialAudioActivity::class.java)
                        )
                    }
                }
                updateWidget(context)
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY" -> {
                // && binds tighter than ||, so this reads: package installed, or both
                // isSemSupported and version at least 80000.
                if (DeviceUtils.isPackageInstalled(UhmFwUtil.getUhmPackageName()) || DeviceUtils.isSemSupported() && DeviceUtils.isVersionAtLeast(80000)) {
                    val i: Intent
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver
                    // context, and CLEAR_TASK with it clears any existing task of that activity
                    // first. The extras pass the last Bluetooth address and mark the widget as the
                    // source.
                    i = Intent(context, LaunchActivity::class.java)
                    i.putExtra("deviceid", BaseScreen.getLastBtAddress())
                    i.putExtra("FROM", "WIDGET")
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(i)
                    // The redraw and analytics happen only on the launch path.
                    updateWidget(context)
                    if (WidgetAddHelper.useNewEvents()) {
                        SamsungAnalyticsUtil.sendEvent(
                            "event0156",
                            "SET313",
                            null,
                            null as String?
                        )
                    } else {
                        SamsungAnalyticsUtil.sendEvent(
                            "WIDG0004",
                            "WIDG002",
                            null,
                            null as String?
                        )
                    }
                } else {
                    // Otherwise nothing launches: the case is logged, and the cant-open string is
                    // passed with the context to c_2.Z.
                    com.bumptech.glide.e_2.s(
                        "Zenith_CoverWidgetMasterProvider",
                        "it's not installed galaxy wearable"
                    )
                    com.bumptech.glide.c_2.Z(
                        0,
                        context,
                        Application.getContext()
                            .getString(StringRes.cant_open_galaxy_wearable)
                    )
                }
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK" -> {
                com.bumptech.glide.e_2.s(
                    "Zenith_CoverWidgetMasterProvider",
                    "setUnlockToast"
                )
                // Open after unlock: builds a broadcast back to this provider class with the
                // START_LAUNCH_ACTIVITY action, so its delivery re-runs the launch branch above.
                // The immutable PendingIntent and an intent with showCoverToast and
                // ignoreKeyguardState set are handed to the keyguard proxy call.
                val kg =
                    context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                val unlockToastIntent = Intent()
                unlockToastIntent.putExtra("showCoverToast", true)
                unlockToastIntent.putExtra("ignoreKeyguardState", true)
                val keyguardintent =
                    Intent(context, javaClass)
                keyguardintent.setAction(
                    "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"
                )
                SemKeyguardManager.proxySemSetPendingIntentAfterUnlock(
                    kg, PendingIntent.getBroadcast(
                        context, 0, keyguardintent,
                        PendingIntent.FLAG_IMMUTABLE
                    ), unlockToastIntent
                )
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_DISMISS_TOAST" -> {
                // Dismiss: marks this provider class in blockedClasses with a null value. Any
                // pending dismiss task is replaced by one for this class on the shared timer after
                // 2000 ms, then the widget is redrawn.
                val componentKey: Class<*> =
                    javaClass
                WidgetToastManager.blockedClasses.put(componentKey, null)
                val task = WidgetToastManager.dismissTask
                if (task != null) {
                    task.cancel()
                }
                val dismiss =
                    WidgetTimerTask(componentKey)
                WidgetToastManager.dismissTask = dismiss
                WidgetToastManager.timer.schedule(dismiss, 2000L)
                updateWidget(context)
            }

            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_SPATIAL_AUDIO",
            "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BLOCK_TOUCHES",
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                // Spatial audio, block-touches and the standard APPWIDGET_UPDATE action all just
                // redraw. Unlisted actions do nothing beyond the base handler.
                updateWidget(context)
            }
        }
    }

    /**
     * touchBlocked lives in the companion, so one flag covers every subclass: a press on any cover
     * widget model blocks option 1 on all of them for a second.
     */
    companion object {
        // Set while option-1 presses are ignored for a second after a change.
        @JvmField
        var touchBlocked: Boolean = false
    }
}
