/*
 * Reads, changes and deletes sound routines that are tied to an app's package, and finds the
 * routine for whichever app is playing audio. Routine data comes from the store returned by
 * RoutineModel.getRoutineStore, while deletes and updates go straight to the routines content
 * provider through the ContentResolver. getRoutineDetails2 turns a routine's zenith-tagged actions
 * into a RoutineEqualizer and names it with getAppName2. getPlayingPackageName caches an
 * AudioManager in RoutineStore, picks a playing client and maps its package to a routine id. After
 * a provider write changes rows, RoutineNotifier is told, and a delete of exactly one row also
 * drops the id from RoutineStore.routines.
 */
package brimeren

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.AudioPlaybackConfiguration
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.samsung.accessory.hearablemgr.Application
import app.bluetooth.helper.DeviceUtils
import com.samsung.accessory.hearablemgr.common.util.Util
import app.log.Logger2
import routine.RoutineEqualizer
import notification.RoutineNotifier
import routine.config.RoutineModel
import routinedata.RoutineKey
import routinedata.RoutineValue
import routinesdk.AutomationServiceImpl
import routinesupport.RoutineSupport

/**
 * Stateless holder of helpers; the only state it touches lives in RoutineStore (the cached
 * AudioManager and the routines map).
 */
object BrimeRenRoutines {

    @JvmStatic
    fun isVersionSupported(): Boolean {
        // Both checks must pass; the && skips the version check on a device where
        // Util.isSamsungDevice is false.
        return Util.isSamsungDevice() && DeviceUtils.isVersionAtLeast(70000)
    }

    /**
     * Returns null when the store has no data for the id, or when none of its actions carry one of
     * the four zenith tags; otherwise only the fields for the tags found are set, and a repeated
     * tag keeps the value of its last action.
     */
    fun getRoutineDetails2(routineId: String): RoutineEqualizer? {
        Log.i("Zenith_BrimeRen.RoutineModel", "getRoutineDetails()")

        val automationService = RoutineModel.getRoutineStore()
        var isZenithAction = false
        val context = Application.getContext()
        val data = automationService.getRoutineData(context, routineId)
        if (data == null) {
            Log.i("Zenith_BrimeRen.RoutineModel", "getRoutineDetails() : routine is empty")
            return null
        } else {
            val routine = RoutineEqualizer()
            routine.routineId = ""
            routine.routineName = ""
            // The routine id's text before its last "_" is the package name, e.g.
            // "com.example.player_3" gives "com.example.player"; an id with no "_" is used whole.
            routine.routineId = data.header.id.toString().substringBeforeLast("_")
            routine.routineName = getAppName2(routine.routineId)
            for (action in data.actions) {
                val tag = action.tag
                // An action without a value falls back to "00000000", which reads as 0 for the
                // integer tags and false for the boolean tags.
                val param = action.value.valueOr("00000000")
                Log.i(
                    "Zenith_BrimeRen.RoutineModel",
                    "routineID: $routineId ;tag = $tag ;param= $param"
                )
                when (tag) {
                    "zenith_equalizer" -> {
                        // A value that is not a plain integer makes toInt throw
                        // NumberFormatException, which this method does not catch.
                        routine.equalizer = param.toInt()
                        isZenithAction = true
                    }

                    "zenith_loudness_normalization" -> {
                        // Kotlin's toBoolean gives true only for "true" in any letter case; "1" or
                        // "yes" give false.
                        routine.volumeNormalization = param.toBoolean()
                        isZenithAction = true
                    }

                    "zenith_boost_voice" -> {
                        routine.voiceBoost = param.toBoolean()
                        isZenithAction = true
                    }

                    "zenith_spatial_audio" -> {
                        routine.spatialState = param.toInt()
                        isZenithAction = true
                    }

                    else -> {}
                }
            }
            // A routine that exists but holds only other actions returns null, the same as a
            // missing routine, so callers cannot tell the two apart.
            if (!isZenithAction) {
                Log.i(
                    "Zenith_BrimeRen.RoutineModel",
                    "getRoutineDetails():: there is no Zenith action with this routine id = $routineId"
                )
                return null
            }
            return routine
        }
    }

    /**
     * Gives the installed app's label for the package, or "" when the package is not found, its
     * applicationInfo is null (the !! throws inside the try) or any other exception occurs.
     */
    fun getAppName2(packageName: String): String {
        val packageManager: PackageManager = Application.getContext().getPackageManager()
        try {
            val pkname = packageManager.getPackageInfo(packageName, 0).applicationInfo!!
            // Concatenating with "" turns the CharSequence label into a String.
            return "" + pkname.loadLabel(packageManager)
        } catch (e: Exception) {
            Logger2.logException(e, "getAppName() : exception has occurred, ", "Zenith_BrimeRenManager")
        }
        return ""
    }

    /**
     * Despite its name, the result is the routine id that RoutineModel.getRoutineId gives for the
     * playing package, or "" when no package was found, including on every device where
     * Util.isSamsungDevice is false.
     */
    fun getPlayingPackageName(): String? {
        var playingPackgeName = ""
        // The AudioManager is created once and kept in RoutineStore, so later calls reuse it; this
        // runs before the device check, so it is cached on any device.
        if (RoutineStore.audioManager == null) {
            RoutineStore.audioManager = Application.getContext()
                .getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        if (Util.isSamsungDevice()) {
            val audioManager = RoutineStore.audioManager
            if (audioManager != null) {
                val ListPlaybackConfiguration = audioManager.activePlaybackConfigurations
                if (ListPlaybackConfiguration != null) {
                    var targetProvider: AudioPlaybackConfiguration? = null
                    for (playbackconfiguration in ListPlaybackConfiguration) {
                        // Only the first configuration, in the order AudioManager lists them,
                        // whose playerState equals 2 is used; other playing clients are ignored.
                        if (playbackconfiguration.playerState == 2) {
                            targetProvider = playbackconfiguration
                            break
                        }
                    }
                    if (targetProvider != null) {
                        val context = Application.getContext()
                        val uid = targetProvider.clientUid
                        Logger2.logValue("uid=", "Zenith_BrimeRenManager", uid)
                        // first package registered for the playing client's uid, "" on any failure
                        val packageName = runCatching {
                            context.getPackageManager().getPackagesForUid(uid)?.get(0) ?: ""
                        }.getOrDefault("")
                        playingPackgeName = packageName
                        Log.i(
                            "Zenith_BrimeRenManager",
                            "getPlayingPackgeName=$playingPackgeName"
                        )
                    } else {
                        Log.i("Zenith_BrimeRenManager", "getPlayingPackgeName is null")
                    }
                } else {
                    Log.i("Zenith_BrimeRenManager", "getPlayingPackgeName is null")
                }
            } else {
                Log.i("Zenith_BrimeRenManager", "getPlayingPackgeName is null")
            }
        }

        // Covers both the untouched "" and the "" produced when the uid lookup failed or returned
        // no packages.
        if (TextUtils.isEmpty(playingPackgeName)) {
            Log.i(
                "Zenith_BrimeRenManager",
                "getPlayingRoutineId() : there is no package to play"
            )
            return ""
        } else {
            Log.i("Zenith_BrimeRenManager", "playingPackageName : $playingPackgeName")
            return RoutineModel.getRoutineId(playingPackgeName)
        }
    }

    /**
     * Returns null when the package is not installed or the icon cannot be loaded, after logging
     * the exception.
     */
    fun getAppIcon2(packageName: String): Drawable? {
        var icon: Drawable? = null
        val packageManager: PackageManager = Application.getContext().getPackageManager()
        try {
            icon = packageManager.getApplicationIcon(packageName)
        } catch (e: Exception) {
            Logger2.logException(e, "getAppIcon() : exception has occurred, ", "Zenith_BrimeRenManager")
        }
        return icon
    }

    @JvmStatic
    fun deleteRoutine2(routineId: String) {
        RoutineModel.getRoutineStore()
        val context = Application.getContext()
        Log.i(
            "Routine@AutomationService[1.1.6]: " + "AutomationServiceImpl@SDK",
            "deleteRoutineByRoutineId: routineId:$routineId"
        )
        val result: Int
        if (!RoutineSupport.isSupported(context)) {
            result = -1
        } else {
            result = context.contentResolver.delete(
                Uri.parse("content://com.samsung.android.app.routines.routineinfoprovider/core_service/routine/system_sound_craft_for_buds/$routineId"),
                null,
                null
            )
            // Listeners are notified for any positive count, but the local map is updated below
            // only for a count of exactly one.
            if (result > 0) {
                RoutineNotifier.notifyRoutineChanged(context, "system_sound_craft_for_buds", routineId)
            }
        }
        // With 0, -1 or more than one row deleted, the id stays in RoutineStore.routines and only
        // an error is logged.
        if (result == 1) {
            RoutineStore.routines.remove(routineId)
        } else {
            Log.e(
                "Zenith_BrimeRenManager",
                "deleteRoutine() : can't delete routine assigned with id, $routineId"
            )
        }
    }

    /**
     * Writes mode into the action with the given tag and pushes the routine's conditions and that
     * action back to the provider; a missing routine or any total row count other than 2 ends in
     * the failure log at the bottom.
     */
    fun updateRoutineDetails2(routineId: String, tag: String?, mode: Int) {
        val automationService = RoutineModel.getRoutineStore()
        val context = Application.getContext()
        val routineData = automationService.getRoutineData(context, routineId)
        if (routineData == null) {
            Log.i("Zenith_BrimeRen.RoutineModel", "updateRoutineDetails() : routine is empty")
        } else {
            var conditions = RoutineValue()
            var actions = RoutineValue()
            // Only the value of the last condition survives this loop, so a routine with several
            // conditions sends just one of them; with no conditions an empty RoutineValue is sent.
            for (c in routineData.conditions) {
                conditions = c.value
            }
            for (a in routineData.actions) {
                // If no action has this tag, actions stays a fresh RoutineValue and is still
                // written under the tag's key.
                if (a.tag == tag) {
                    val bool = tag == "zenith_loudness_normalization" ||
                            tag == "zenith_boost_voice"
                    actions = a.value
                    if (bool) {
                        Log.i(
                            "Zenith_BrimeRen.RoutineModel",
                            "updateRoutineDetails() : " + "id = " + routineId + ", tag = " + tag + ", mode = " + (mode == 1)
                        )
                        // The boolean tags store "true" only for mode 1; mode 0 or 2 both store
                        // "false".
                        actions.setValue((mode == 1).toString())
                    } else {
                        Log.i(
                            "Zenith_BrimeRen.RoutineModel",
                            "updateRoutineDetails() : " + "id = " + routineId + ", tag = " + tag + ", mode = " + mode
                        )
                        // Other tags store the number as text, e.g. mode 3 becomes "3".
                        actions.setValue(mode.toString())
                    }
                }
            }

            // Each map holds one entry: the condition under the systemui playing_audio key and the
            // action under this app's package with the given tag.
            val updateconditions = HashMap<RoutineKey?, RoutineValue?>()
            val updateactions = HashMap<RoutineKey?, RoutineValue?>()
            updateconditions.put(
                RoutineKey("com.android.systemui", "playing_audio"),
                conditions
            )
            updateactions.put(
                RoutineKey(Application.getContext().packageName, tag),
                actions
            )
            RoutineModel.getRoutineStore()
            val context2 = Application.getContext()
            Log.i(
                "Routine@AutomationService[1.1.6]: " + "AutomationServiceImpl@SDK",
                "updateRoutineByRoutineId: routineId:$routineId, conditions:${updateconditions.keys}, actions:${updateactions.keys}"
            )
            val result: Int
            if (!RoutineSupport.isSupported(context2)) {
                result = -1
            } else {
                // Each provider column is named by the key's toString, and its value is the
                // RoutineValue encoded by AutomationServiceImpl.encodeValue.
                val conditionValues = ContentValues()
                for (key in updateconditions.keys) {
                    conditionValues.put(key.toString(), AutomationServiceImpl.encodeValue(updateconditions[key]))
                }
                val actionValues = ContentValues()
                for (key in updateactions.keys) {
                    actionValues.put(key.toString(), AutomationServiceImpl.encodeValue(updateactions[key]))
                }
                // The row counts from the condition_status and action_status updates are added, so
                // one row from each gives 2, while one update hitting two rows and the other none
                // also gives 2.
                result = context2.contentResolver.update(
                    Uri.parse("content://com.samsung.android.app.routines.routineinfoprovider/core_service/condition_status/$routineId"),
                    conditionValues,
                    null,
                    null
                ) + context2.contentResolver.update(
                    Uri.parse("content://com.samsung.android.app.routines.routineinfoprovider/core_service/action_status/$routineId"),
                    actionValues,
                    null,
                    null
                )
                // Any positive sum triggers the notification, even a partial update that is then
                // reported as a failure below.
                if (result > 0) {
                    RoutineNotifier.notifyRoutineChanged(context2, "system_sound_craft_for_buds", routineId)
                }
            }
            Logger2.logValue("updateRoutineDetails() : result = ", "Zenith_BrimeRen.RoutineModel", result)
            // Only a sum of exactly 2 returns early; -1, 0, 1 or more than 2 fall through to the
            // failure log.
            if (result == 2) {
                return
            }
        }
        // Also reached when the routine data was null, so this message appears for a missing
        // routine as well as for a failed update.
        Log.i(
            "Zenith_BrimeRenManager",
            "updateRoutineDetails() : can't update routine detail assigned with id, $routineId"
        )
    }
}
