/*
 * Serves routine requests through ContentProvider.call, while the table methods are stubs that
 * return null or 0. Each call names a method and passes a tag, plus a param and flags in extras.
 * The reply Bundle carries the answer as a string under "return", or under "label_params" for
 * getLabelParam. isSupport, getLabelParam and getCurrentParam only read settings. onAct either
 * applies an action at once or, before the extended status is ready, queues it in the shared
 * RoutineQueue singleton. A per-tag preference links onAct to isValid: queuing resets it to
 * DEFAULT_RESULT, and isValid reports whatever it holds.
 */
package com.samsung.accessory.hearablemgr.core.bixbyroutine

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import app.bluetooth.manager.AppUtils
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil
import util.DeviceSettings
import com.samsung.accessory.hearablemgr.core.gamemode.GameModeManager
import app.prefs.BaseScreen
import app.res.StringRes
import routine.config.RoutineQueue
import routine.RoutineRequest
import app.bluetooth.helper.DeviceUtils

class RoutineActionProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // A null extras bundle throws here, before any branch runs; every branch reads its tag
        // from extras.
        extras!!
        // Clears the caller's identity so that the preference, service and settings calls below
        // run under this app's identity rather than the remote caller's.
        Binder.clearCallingIdentity()
        val reply = Bundle()
        when (method) {
            "isValid" -> {
                val tag = extras.getString("tag")!!
                val param = extras.getString("param")!!
                val isNegative = extras.getBoolean("is_negative")
                // Reads the tag-specific preference that onAct resets when it queues a request; a
                // tag never written also yields DEFAULT_RESULT. param must be present even though
                // it is only logged.
                val result = BaseScreen.getIntPreferenceOrDefault(DEFAULT_RESULT, "preference_routine.routine_unknown_result_value" + tag)
                e_2.s(TAG, "isValid tag : $tag, param : $param isNegative : $isNegative, result : $result")
                reply.putString("return", result.toString())
            }

            "isSupport" -> {
                val tag = extras.getString("tag")!!
                // Below Android Q every tag gets NOT_SUPPORTED (-2). From Q on, unknown tags count
                // as SUPPORTED (1), and the answer goes back as "1" or "-2".
                val result = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) NOT_SUPPORTED else {
                    val support = when (tag) {
                        "zenith_loudness_normalization" -> {
                            val supported = if (DeviceSettings.isVolumeNormalizationSupported() && DeviceUtils.isVersionAtLeast(80000)) SUPPORTED else NOT_SUPPORTED
                            // Besides answering, this branch records the current volume
                            // normalization setting as analytics status "1" or "0"; the
                            // boost-voice branch does the same for conversation boost.
                            SamsungAnalyticsUtil.setStatusString("status0016", if (Application.coreService.getEarBudsInfo().volumeNormalization) "1" else "0")
                            supported
                        }
                        "zenith_boost_voice" -> {
                            val supported = if (DeviceSettings.isVoiceBoostSupported() && DeviceUtils.isVersionAtLeast(80000)) SUPPORTED else NOT_SUPPORTED
                            SamsungAnalyticsUtil.setStatusString("status0015", if (Application.coreService.getEarBudsInfo().conversationBoost) "1" else "0")
                            supported
                        }
                        "zenith_welnetix_voice_wake_up" -> {
                            if (Application.getReceiverManager().supported) SUPPORTED else NOT_SUPPORTED
                        }
                        "zenith_gaming_mode" -> {
                            if (GameModeManager.isSupportDevice()) SUPPORTED else NOT_SUPPORTED
                        }
                        else -> SUPPORTED
                    }
                    e_2.s(TAG, "tag : $tag, isSupport : $support")
                    support
                }
                reply.putString("return", result.toString())
            }

            "getLabelParam" -> {
                val tag = extras.getString("tag")!!
                val param = extras.getString("param")!!
                val isNegative = extras.getBoolean("is_negative")
                e_2.s(TAG, "getLabelParam tag : $tag, param : $param, isNegative : $isNegative")
                val labelParams: String
                when (tag) {
                    "zenith_equalizer" -> {
                        // Equalizer params "0" to "5" map to preset names in that order. Any other
                        // value, including a malformed one, falls back to the balanced label.
                        labelParams = when (param) {
                            "0" -> Application.instance.getString(StringRes.eq_preset_balanced)
                            "1" -> Application.instance.getString(StringRes.eq_preset_bass_boost)
                            "2" -> Application.instance.getString(StringRes.eq_preset_smooth)
                            "3" -> Application.instance.getString(StringRes.eq_preset_dynamic)
                            "4" -> Application.instance.getString(StringRes.eq_preset_clear)
                            "5" -> Application.instance.getString(StringRes.eq_preset_treble_boost)
                            else -> Application.instance.getString(StringRes.eq_preset_balanced)
                        }
                    }
                    "zenith_spatial_audio" -> {
                        // Uses the same 0/1/2 encoding that getCurrentParam produces for spatial
                        // audio; unknown values read as Off.
                        labelParams = when (param) {
                            "0" -> Application.instance.getString(StringRes.vn_off)
                            "1" -> Application.instance.getString(StringRes.on_without_head_tracking)
                            "2" -> Application.instance.getString(StringRes.on_with_head_tracking)
                            else -> Application.instance.getString(StringRes.va_off)
                        }
                    }
                    "zenith_noise_controls" -> {
                        // Allowed params - mode (0: Off, 1: ANC, 2: Ambient)
                        var mode = 0
                        // An unparsable param leaves mode at 0, so it is labelled Off. A number
                        // outside 0 to 2 gives an empty label rather than null.
                        try {
                            mode = param.toInt()
                        } catch (e: Exception) {
                            e_2.s(TAG, "$e")
                        }
                        labelParams = when (mode) {
                            0 -> Application.instance.getString(StringRes.noise_control_off)
                            1 -> Application.instance.getString(StringRes.settings_noise_reduction_title)
                            2 -> Application.instance.getString(StringRes.settings_ambient_sound)
                            else -> ""
                        }
                        reply.putString("label_params", labelParams)
                        return reply
                    }
                    "zenith_touchpad_option",
                    "zenith_voice_detect",
                    "zenith_welnetix_voice_wake_up",
                    "zenith_loudness_normalization",
                    "zenith_boost_voice",
                    "zenith_touch_controls",
                    "zenith_gaming_mode" -> {
                        // Only the exact string "false" reads as off, so any other value, such as
                        // "False", is labelled on. volumeNormalization and conversationBoost are
                        // tested as booleans above, so getCurrentParam returns "true" or "false"
                        // for those tags.
                        labelParams = if ("false" == param) {
                            Application.instance.getString(StringRes.routine_off)
                        } else {
                            Application.instance.getString(StringRes.routine_on)
                        }
                    }
                    else -> {
                        // Unrecognized tags answer with a null label rather than an error.
                        reply.putString("label_params", null as String?)
                        return reply
                    }
                }
                reply.putString("label_params", labelParams)
                return reply
            }

            "getCurrentParam" -> {
                val tag = extras.getString("tag")!!
                // Each tag reads one field from the current earbud info and returns it as a
                // string; unknown tags return null under "return".
                val currentParam: String? = when (tag) {
                    "zenith_equalizer" -> Application.coreService.getEarBudsInfo().equalizerType.toString()
                    "zenith_voice_detect" -> Application.coreService.getEarBudsInfo().voiceDetect.toString()
                    "zenith_welnetix_voice_wake_up" -> Application.coreService.getEarBudsInfo().voiceWakeUp.toString()
                    "zenith_loudness_normalization" -> Application.coreService.getEarBudsInfo().volumeNormalization.toString()
                    "zenith_boost_voice" -> Application.coreService.getEarBudsInfo().conversationBoost.toString()
                    "zenith_touch_controls" -> Application.coreService.getEarBudsInfo().touchControls.toString()
                    "zenith_gaming_mode" -> Application.coreService.getEarBudsInfo().adjustSoundSync.toString()
                    "zenith_touchpad_option" -> {
                        val earbudSettings = Application.coreService.getEarBudsInfo()
                        // Passes the stored left and right package-name preferences and both
                        // earbud touchpad options to c_2.c0. It returns that result as a string
                        // early, skipping the log below.
                        val touchOption = c_2.c0(
                            BaseScreen.getStringPreference("preference_touchpad_other_option_left.package_name", ""),
                            BaseScreen.getStringPreference("preference_touchpad_other_option_right.package_name", ""),
                            earbudSettings.touchpadOptionLeft,
                            earbudSettings.touchpadOptionRight
                        ).toString()
                        reply.putString("return", touchOption)
                        return reply
                    }
                    "zenith_spatial_audio" -> {
                        val spatialAudioOn = Application.coreService.getEarBudsInfo().spatialAudio
                        val headTrackingOn = Application.coreService.getEarBudsInfo().spatialAudioHeadTracking
                        // 0: off, 1: on without head tracking, 2: on with head tracking
                        val mode = if (!spatialAudioOn) 0 else if (!headTrackingOn) 1 else 2
                        mode.toString()
                    }
                    "zenith_noise_controls" -> {
                        Application.coreService.getEarBudsInfo().noiseControls.toString()
                    }
                    else -> null
                }
                e_2.s(TAG, "getCurrentParam : $tag - $currentParam")
                reply.putString("return", currentParam)
            }

            "onAct" -> {
                val tag = extras.getString("tag")
                val param = extras.getString("param")
                val isNegative = extras.getBoolean("is_negative")
                val isRecovery = extras.getBoolean("is_recovery")
                val allParam = extras.getStringArrayList("all_param")
                val returnValue: String?
                if (allParam != null) {
                    returnValue = "1"
                } else {
                    tag!!
                    param!!
                    e_2.s(TAG, "onAct tag : $tag, param : $param, isNegative : $isNegative, isRecovery : $isRecovery")
                    // Until the extended status is ready the action is not executed here; it is
                    // queued and DEFAULT_RESULT is returned instead.
                    if (!Application.coreService.isExtendedStatusReady) {
                        // The singleton is created lazily under RoutineQueue.lock, so concurrent
                        // calls on binder threads create only one queue.
                        val queue = synchronized(RoutineQueue.lock) {
                            if (RoutineQueue.instance == null) {
                                RoutineQueue.instance = RoutineQueue()
                            }
                            RoutineQueue.instance
                        }!!
                        val request = RoutineRequest(tag, param, isNegative, isRecovery)
                        // The offer and the preference reset share one lock on the queue, so
                        // another queued onAct cannot interleave between them.
                        synchronized(queue) {
                            e_2.s(
                                "Zenith_RoutineQueue",
                                "offer() tag : $tag, param : $param, isNegative : $isNegative, isRecovery : $isRecovery"
                            )
                            queue.requests.offer(request)
                            BaseScreen.putIntegerPreference("preference_routine.routine_unknown_result_value" + tag, RoutineActionProvider.Companion.DEFAULT_RESULT)
                            returnValue = RoutineActionProvider.Companion.DEFAULT_RESULT.toString()
                        }
                    } else {
                        // When ready, the action runs immediately and its integer result is
                        // returned as a string; DEFAULT_RESULT comes back as "0".
                        val result = AppUtils.executeRoutineAction(tag, param)
                        returnValue = if (result != RoutineActionProvider.Companion.DEFAULT_RESULT) result.toString() else "0"
                    }
                }
                reply.putString("return", returnValue)
            }

            else -> return super.call(method, arg, extras)
        }
        return reply
    }

    companion object {
        /**
         * Public because isValid and onAct both use it; its value 0 is also the reply for a queued
         * action.
         */
        const val DEFAULT_RESULT = 0x0
        private const val SUPPORTED = 1
        /**
         * Sent by isSupport as "-2", while SUPPORTED goes out as "1".
         */
        private const val NOT_SUPPORTED = -2
        private const val TAG = "Zenith_RoutineActionProvider"
    }
}
