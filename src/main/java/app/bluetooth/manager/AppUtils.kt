/*
 * Collects static helpers behind an abstract base whose subclasses supply a few byte, string,
 * intent and release hooks. The companion serves several separate callers: spoken text for
 * incoming notifications; routine actions that change earbud settings and send SPP messages;
 * firmware-update error and copy handling that moves FUMO state and posts UI events; and helpers
 * that walk type descriptors, bounds and arguments. It also holds Compose text emitters driven by
 * the composer's changed and default bit masks, an option-trie builder over okio byte strings, and
 * zip, hashing, logging and toast utilities. State is shared through the mutable @JvmField fields,
 * FumoStatusStore, the earbud info object on Application.coreService and the lazily created
 * BudsLogManager instance. scheduleConfigUpdate needs serviceConfig set before it runs.
 */
package app.bluetooth.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.provider.ContactsContract
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.widget.Toast
import androidx.compose.ui.CompositionLocalMapInjectionElement
import androidx.compose.ui.semantics.AppendedSemanticsElement
import com.google.firebase.messaging.FirebaseMessaging
import com.samsung.accessory.hearablemgr.Application
import com.samsung.accessory.hearablemgr.core.service.BudsLogManager
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.StringTokenizer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONException
import org.json.JSONObject
import text.TextStyleSpec

abstract class AppUtils {

    /**
     * Returns null unless a subclass overrides it, so callers must accept a missing default
     * content value.
     */
    open fun createDefaultContent(context: androidx.activity.k_2, input: Any?): Wc.a_2? = null
    abstract fun handleIntent(intent: Intent?, code: Int): Any?
    abstract fun processBytes(bytes: ByteArray, offset: Int, length: Int): Int
    /**
     * Passes every argument unchanged to buildClient, so a subclass can override either one.
     * Overriding neither ends in the UnsupportedOperationException thrown by buildClient.
     */
    open fun createClient(
        context: Context,
        looper: Looper,
        clientSettings: Mb.C_2?,
        apiOptions: g5.a_2?,
        connectionCallbacks: g5.d?,
        failedListener: g5.e_2?,
    ): g5.b_2 = buildClient(context, looper, clientSettings, apiOptions, connectionCallbacks, failedListener)
    open fun buildClient(
        context: Context,
        looper: Looper,
        clientSettings: Mb.C_2?,
        apiOptions: g5.a_2?,
        connectionCallbacks: g5.d?,
        failedListener: g5.e_2?,
    ): g5.b_2 {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    abstract fun release()
    abstract fun createIntent(context: androidx.activity.k_2, input: Any?): Intent
    abstract fun decodeString(bytes: ByteArray, offset: Int, length: Int): String
    abstract fun encodeChars(input: CharSequence, output: ByteArray, offset: Int, length: Int): Int

    companion object {

        /**
         * Read by scheduleConfigUpdate, which dereferences it with !! inside buildServiceBundle.
         * It must be set before that call, or the update fails and the failure is only logged.
         */
        @JvmField
        var serviceConfig: BluetoothManager2? = null

        /**
         * Holds the Bundle last built by scheduleConfigUpdate. Each successful build replaces it
         * under the AppUtils class lock before the request is handed on.
         */
        @JvmField
        var configBundle: Bundle? = null

        @JvmField
        var uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null

        @JvmField
        var enabled: Boolean = false

        @JvmField
        var level: Int = 1

        /**
         * Casts the argument to Ua.l0 and throws Ja.a_2 when its c() is null. Otherwise the result
         * comes from classifierErasure, which can call back here for a bound, so nested bounds are
         * resolved recursively until a Ra.c_2 is returned, the Any fallback is used or an
         * exception is thrown.
         */
        @JvmStatic
        fun jvmErasure(type: La.j_2): Ra.c_2 {
            val classifier = (type as Ua.l0).c()
                ?: throw Ja.a_2("Cannot calculate JVM erasure for type: $type", 1)

            return classifierErasure(classifier)
        }

        /**
         * A Ra.c_2 value is returned as it is, a Ra.t_2 value is replaced by the erasure of one of
         * its upper bounds, and any other kind throws Ja.a_2. The upper bounds are read through
         * the Ua.m0_2 cast and its u.c() list.
         */
        @JvmStatic
        fun classifierErasure(classifier: Ra.d): Ra.c_2 {
            if (classifier !is Ra.c_2) {
                if (classifier !is Ra.t_2) {
                    throw Ja.a_2("Cannot calculate JVM erasure for type: $classifier", 1)
                }
                val upperBounds = (classifier as Ua.m0_2).u.c() as List<*>
                // Prefer the first upper bound that is a class, not an interface or annotation class.
                val classBound = upperBounds.firstOrNull { bound ->
                    val descriptor = (bound as Ua.l0).a.C0().o() as? ab.e_2
                    descriptor != null && descriptor.E() != 2 && descriptor.E() != 5
                } ?: upperBounds.firstOrNull()
                // When no bound passes the filter, the first bound is used even though it was
                // filtered out. Only an empty bound list reaches the fallback of La.u_2.a.b
                // applied to Any::class.java.
                return if (classBound != null) jvmErasure(classBound as La.j_2) else La.u_2.a.b(Any::class.java)
            }
            return classifier
        }

        /**
         * Builds the spoken text for one notification, or returns null after a toast when the
         * voice locale cannot be used. The locale's language is stored in the
         * preference_notification.language preference before the availability check, so a rejected
         * language still replaces the stored one. parts holds the app name, title and message in
         * slots 0, 1 and 2, and message.type picks how they are joined.
         */
        @JvmStatic
        fun buildNotificationMessage(message: app.callstate.NotificationMessage, context: Context, speech: TextToSpeech): String? {
            val parts = arrayOfNulls<String>(3)
            val resources: Resources = context.resources

            // The default voice's locale is tried first and the system configuration locale is the
            // fallback. The !! on the next use throws only if both are null.
            var locale = getDefaultVoiceLocale(speech)
            com.bumptech.glide.e_2.s("Zenith_NotificationTTSCoreUtil", "getNotificationMessageString():getTTSLanguage(mTTS) = ${locale}")
            if (locale == null) {
                locale = context.resources.configuration.locale
                com.bumptech.glide.e_2.s("Zenith_NotificationTTSCoreUtil", "if TTS locale is null, set System Language to TTS Language. locale = ${locale}")
            }
            app.prefs.BaseScreen.putStringPreference("preference_notification.language", locale!!.language)

            com.bumptech.glide.e_2.s(
                "Zenith_NotificationTTSCoreUtil",
                "getNotificationMessageString():locale.getLanguage() = " + locale.language
            )
            // This log line calls setLanguage and isLanguageAvailable itself, so each engine call
            // runs once more here, in addition to the calls below that decide availability.
            com.bumptech.glide.e_2.s("Zenith_NotificationTTSCoreUtil", "TTS engine : " + speech.defaultEngine + ", set lang result = " + speech.setLanguage(locale) + " lang available result = " + speech.isLanguageAvailable(locale))
            val setLanguageResult = speech.setLanguage(locale)
            // setLanguage returns a negative code when the language data is missing or the
            // language is unsupported, and zero or more when the language is set. So languageSet
            // is 1 only for a usable language.
            val languageSet = if (setLanguageResult < 0) 0 else 1
            // A negative setLanguage result makes the locale unusable. isLanguageAvailable must
            // also return at least 1, except on the maker's phones when the default engine is the
            // one named on this line; then setLanguage alone decides.
            val available = if ((!com.samsung.accessory.hearablemgr.common.util.Util.isSamsungDevice() || "com.samsung.SMT" != speech.defaultEngine) && speech.isLanguageAvailable(locale) < 1) 0 else languageSet

            if (available == 0) {
                com.bumptech.glide.e_2.s("Zenith_NotificationTTSCoreUtil", "Not available locales for TTS")
                // Toast duration 0 is Toast.LENGTH_SHORT. Returning null tells the caller there is
                // nothing to speak.
                Toast.makeText(context, resources.getString(app.res.StringRes.no_tts_voice_data), 0)
                    .show()
                return null
            }
            com.bumptech.glide.e_2.E0("Zenith_NotificationTTSCoreUtil", "available locales for TTS")

            parts[0] = message.appName
            com.bumptech.glide.e_2.s("Zenith_NotificationTTSCoreUtil", "VN msg.getAppName() = " + parts[0])

            val title = message.title
            parts[1] = title
            val extra = message.message
            parts[2] = extra
            var result: String? = ""

            // message.type chooses the layout. The first three branches build sentences from
            // string resources, 4869 joins the parts with commas, and every other type falls to
            // the last branch.
            when (message.type) {
                4864 -> {
                    // message.when holds the alarm time as hours * 100 + minutes, so 730 is 7:30 and
                    // 1415 is 14:15. Zero means no time, and only the app name is spoken.
                    val alarmTime = message.`when`
                    if (alarmTime != 0L) {
                        val time = alarmTime.toInt()
                        val hours = time / 100
                        val minutes = time % 100

                        val calendar = Calendar.getInstance()
                        val timeFormat = DateFormat.getTimeFormat(context)
                        // Only hours and minutes reach the text, because getTimeFormat formats the
                        // time of day and ignores the year and month given to the Date
                        // constructor. For when = 1415 this gives 14:15 or 2:15 PM, following the
                        // device's 24-hour setting.
                        val formatted = timeFormat.format(
                            Date(
                                calendar.get(Calendar.YEAR),
                                calendar[Calendar.MONTH] + 1,
                                calendar[Calendar.DATE],
                                hours,
                                minutes
                            )
                        )

                        // A non-empty message.message selects the format with both the extra text and
                        // the time. A null or empty one selects the time-only format.
                        val format = if (extra != null && extra != "") {
                            String.format(resources.getString(app.res.StringRes.vn_alarm_string2), extra, formatted)
                        } else {
                            String.format(resources.getString(app.res.StringRes.vn_alarm_string), formatted)
                        }
                        result = " $format"
                    }
                    // The app name is prefixed with no separator, because the time part already
                    // starts with a space. With when = 0, result is still the empty string, so
                    // only the app name remains.
                    result = "${parts[0]}$result"
                    com.bumptech.glide.e_2.s("Zenith_NotificationTTSCoreUtil", "VN TYPE_ALARM.")
                }

                4865 -> {
                    val scheduleTime = message.`when`
                    // A null title with a zero time speaks only the app name. Otherwise message.when
                    // goes straight to Date as milliseconds, unlike the hours-and-minutes form of
                    // the alarm branch. Without a default voice locale, an empty string fills the
                    // time placeholder.
                    if (title == null && scheduleTime == 0L) {
                        com.bumptech.glide.e_2.s("Zenith_NotificationTTSCoreUtil", "read app name")
                        result = parts[0]
                    } else if (title == null || title == "") {
                        val string = resources.getString(app.res.StringRes.vn_schedule_string)
                        val string2 =
                            if (getDefaultVoiceLocale(speech) != null) DateFormat.getTimeFormat(
                                context
                            ).format(Date(scheduleTime)) else ""
                        result = String.format(string, string2)
                    } else {
                        val string3 = resources.getString(app.res.StringRes.vn_schedule_with_title_string)
                        val string4 =
                            if (getDefaultVoiceLocale(speech) != null) DateFormat.getTimeFormat(
                                context
                            ).format(Date(scheduleTime)) else ""
                        result = String.format(string3, title, string4)
                    }
                    com.bumptech.glide.e_2.s("Zenith_NotificationTTSCoreUtil", "VN TYPE_SCHEDULE.")
                }

                4866 -> {
                    // message.title carries the caller number. A null number speaks the app name, an
                    // empty one the unknown-caller string, and the literal "PRIVATE NUMBER" the
                    // private-number string. Any other number speaks the contact name, or the
                    // digits spelled out when no contact matches.
                    if (title != null) {
                        val string = if (title.isNotEmpty()) {
                            if (title == "PRIVATE NUMBER") {
                                resources.getString(app.res.StringRes.notification_call_privatenum)
                            }
                            else {
                                // getContactName2 returns an empty string when no contact matches,
                                // so isNullOrEmpty covers both the no-match case and a null
                                // display name. In either case the number is spelled out: +1-555
                                // becomes 1 5 5 5 followed by a trailing space.
                                var contactName = getContactName2(context, title)
                                if (contactName.isNullOrEmpty()) {
                                    com.bumptech.glide.e_2.s("Zenith_NotificationTTSCoreUtil", "VN TYPE_CALL. number has no contact name")
                                    contactName = formatPhoneNumberForSpeech(title)
                                }
                                contactName
                            }
                        }
                        else {
                            com.bumptech.glide.e_2.s("Zenith_NotificationTTSCoreUtil", "VN TYPE_CALL. number is blank")
                            resources.getString(app.res.StringRes.notification_call_unknown)
                        }
                        // The chosen caller text fills the placeholder of vn_call_string,
                        // whichever of the three cases produced it.
                        result = String.format(resources.getString(app.res.StringRes.vn_call_string), string)
                    } else {
                        result = parts[0]
                    }

                    com.bumptech.glide.e_2.s("Zenith_NotificationTTSCoreUtil", "VN TYPE_CALL.")
                }
                4869 -> {
                    var missedCallText: String? = null
                    // Only a message.pkgName of "missed call" is rewritten. In detail mode the app name
                    // is dropped and the number is replaced by the caller sentence; a null message.title
                    // gives an empty caller. Otherwise the app name becomes the
                    // missed-call label and the number is dropped.
                    if (message.pkgName == "missed call") {
                        // The number must be read here, before parts[1] is overwritten at the end
                        // of this block.
                        val number = parts[1]
                        if (app.callstate.AlarmSettings.getNotificationType("missed call") == "detail") {
                            parts[0] = null
                            var callerName = getContactName2(context, number)
                            if (callerName.isNullOrEmpty()) {
                                com.bumptech.glide.e_2.s("Zenith_NotificationTTSCoreUtil", "VN TYPE_MISSEDCALL. number has no contact name")
                                callerName = formatPhoneNumberForSpeech(number ?: "")
                            }
                            missedCallText = context.getString(app.res.StringRes.vn_missedcall_string, callerName)
                        }
                        else {
                            parts[0] = context.resources.getString(app.res.StringRes.notification_missed_call)
                        }
                        // In the non-detail case, missedCallText is still null at this point, so
                        // this clears the title slot. Only the missed-call label and the message
                        // text are then joined.
                        parts[1] = missedCallText
                    }

                    // result starts as an empty string, and every non-null slot is appended after
                    // a comma and a space, so the text begins with a separator. Slots Messages, Hi
                    // and null give ", Messages, Hi".
                    for (index in 0..2) {
                        if (parts[index] != null) {
                            result = result + ", " + parts[index]
                        }
                    }
                    com.bumptech.glide.e_2.s("Zenith_NotificationTTSCoreUtil", "VN TYPE_NORMAL")
                }
                else -> {
                    // Only a notification whose app name is TTS_simpleText speaks its title alone.
                    // Any other unknown type returns the empty string set above.
                    if (parts[0] == "TTS_simpleText") result = parts[1]
                }
            }
            return result
        }

        /**
         * Loads a font from the file path stored in the system setting theme_font_clock, but only
         * when the device check in Util passes. A missing setting, another device, or a font file
         * that cannot be loaded all give null, and a load failure is only logged.
         */
        @JvmStatic
        fun theme(context: Context): Typeface? {
            var typeface: Typeface? = null
            val string = Settings.System.getString(context.contentResolver, "theme_font_clock")
            try {
                if (string != null && !TextUtils.isEmpty(string) && com.samsung.accessory.hearablemgr.common.util.Util.isSamsungDevice()) {
                    typeface = Typeface.createFromFile(string)
                }
            }
            catch (e: Exception) {
                Log.e("SeslPickerBasicUtils", "Open Theme Font not found")
            }
            return typeface
        }

        /**
         * Picks the first upper bound whose C0().o() is an ab.e_2 with E() other than 2 or 5, the
         * same filter classifierErasure applies, and otherwise falls back to the first bound. An
         * empty upper-bound list makes first() throw NoSuchElementException.
         */
        @JvmStatic
        fun firstClassUpperBound(typeParameter: ab.U_2): Qb.v_2 {
            typeParameter.upperBounds.isEmpty()
            var classBound: Qb.v_2? = null

            for (bound in typeParameter.upperBounds) {
                val descriptor = (bound as Qb.v_2).C0().o()

                if (descriptor is ab.e_2 && descriptor.E() != 2 && descriptor.E() != 5) {
                    classBound = bound
                    break
                }
            }
            return classBound ?: typeParameter.upperBounds.first() as Qb.v_2
        }

        /**
         * Returns null when the engine reports no default voice or when reading it throws. Callers
         * treat null as having no usable voice locale.
         */
        @JvmStatic
        fun getDefaultVoiceLocale(speech: TextToSpeech): Locale? {
            var locale: Locale? = null
            try {
                if (speech.defaultVoice != null) {
                    locale = speech.defaultVoice.locale
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
                locale = null
            }
            return locale
        }

        /**
         * Fetches the messaging registration token synchronously, blocking the calling thread for
         * up to 30 seconds while the task completes. The messaging instance is looked up under the
         * FirebaseMessaging class lock before the task is chosen.
         */
        @JvmStatic
        @Throws(C6.A_2::class)
        fun getFcmToken(): String {
            try {
                val future = CompletableFuture<String>()

                FirebaseMessaging.l

                val messaging = synchronized(FirebaseMessaging::class.java) {
                    FirebaseMessaging.getInstance(j6.g_2.b())
                }
                // When messaging.b is null, the task is made here instead: a C6.q_2 built from
                // messaging, 0 and a fresh completion source runs on messaging.g, and the
                // completion source's a is the task waited on.
                val instanceId = messaging.b
                val task = if (instanceId != null) {
                    (instanceId as u6.d).a()
                } else {
                    val completionSource = y5.h<String>()
                    val tokenRequest = C6.q_2(messaging, 0, completionSource)
                    messaging.g.execute(tokenRequest)
                    completionSource.a
                }

                // The task result is delivered into future on the completing thread; no executor
                // thread is created.
                task.a(Executor { it.run() }, Kc.g_2(future))

                // 결과 대기 (30초 타임아웃)
                val token = future.get(30L, TimeUnit.SECONDS)

                // An empty or null token is thrown here, but the catch below also catches it. It
                // therefore reaches the caller as a second FCM_UNKNOWN_ERROR that wraps this first
                // one as its cause.
                if (TextUtils.isEmpty(token)) {
                    throw C6.A_2("FCM_UNKNOWN_ERROR")
                }

                return token
            }
            catch (e: Exception) {
                // Every failure, including a TimeoutException after 30 seconds and the empty-token
                // case above, is rethrown as C6.A_2 with FCM_UNKNOWN_ERROR and the original
                // exception as cause. Callers cannot tell the failures apart by message.
                throw C6.A_2("FCM_UNKNOWN_ERROR", e)
            }
        }

        /**
         * Three error states end in their own action and return. Scanning schedules a deferred
         * action, while a modified consumer and a policy block go through reportFumoFailure with
         * 450 and 462. A null error and every other state fall through to the connection-failed UI
         * at the end.
         */
        @JvmStatic
        fun handleFumoError(errorState: com.samsung.accessory.fotaprovider.controller.RequestError?) {
            logging.AppLog.info("")
            if (errorState != null) {
                logging.AppLog.info("Check error state : ${errorState}")

                when (errorState) {
                    com.samsung.accessory.fotaprovider.controller.RequestError.ERROR_SYSSCOPE_SCANNING -> {
                        app.fumo.FumoState.INSTANCE.modified = true
                        app.xuievent.XuiEvents.sendUiEvent(app.xuitype.XuiState.XUI_DM_ACCESSORY_SYSSCOPE_SCANNING, null)
                        // DeferredAction(8) runs 10 seconds later on its own scheduled executor, after
                        // FumoState.INSTANCE.modified has been set to true.
                        val scheduler = Executors.newSingleThreadScheduledExecutor()
                        scheduler.schedule(app.core.service.DeferredAction(8), 10L, TimeUnit.SECONDS)
                        // shutdown does not cancel the task already scheduled. Under the default
                        // ScheduledThreadPoolExecutor policy, the delayed task still runs, and the
                        // thread ends afterwards.
                        scheduler.shutdown()
                        return
                    }

                    com.samsung.accessory.fotaprovider.controller.RequestError.ERROR_CONSUMER_MODIFIED -> {
                        // modified is cleared before reporting, the opposite of the scanning
                        // branch above, which sets it.
                        app.fumo.FumoState.INSTANCE.modified = false
                        reportFumoFailure("450")
                        return
                    }

                    com.samsung.accessory.fotaprovider.controller.RequestError.ERROR_BLOCKED_BY_POLICY -> {
                        reportFumoFailure("462")
                        return
                    }

                    else -> {}
                }
            }
            // When the FUMO status is 200, a user-cancel download event is sent before the
            // connection-failed UI.
            if (app.status.FumoStatusStore.getStatus() == 200) {
                app.xuievent.XuiEvents.sendEvent(app.xuitype.XEvent.XEVENT_DL_USER_CANCEL_DOWNLOAD, null)
            }
            app.xuievent.XuiEvents.sendUiEvent(app.xuitype.XuiState.XUI_DM_ACCESSORY_CONNECTION_FAILED, null)
        }

        /**
         * Reports a failure code to the update status store, then resets the transfer state, runs
         * the FUMO step and shows a failure screen chosen by the code. Status 0 only logs, 30 or
         * 200 sends a download-failed event carrying the code, and any other non-zero status
         * stores the code as the result. The reset, step and UI event run in all three cases.
         * Codes other than 450 and 462 show the install-failed screen.
         */
        @JvmStatic
        fun reportFumoFailure(failReason: String) {
            val status: Int = app.status.FumoStatusStore.getStatus()
            logging.AppLog.info("FUMO status: ${status}, failReason: $failReason")
            if (status != 0) {
                if (status == 30 || status == 200) {
                    app.xuievent.XuiEvents.sendEvent(app.xuitype.XEvent.XEVENT_DL_DEVICE_FAIL_DOWNLOAD, failReason)
                } else {
                    app.status.FumoStatusStore.setResultCode(failReason)
                }
            } else {
                logging.AppLog.info("Do not report because FUMO status is none")
            }
            fota.FotaStatus.reset()

            runFumoStep()

            when (failReason) {
                "450" -> {
                    app.xuievent.XuiEvents.sendUiEvent(app.xuitype.XuiState.XUI_DM_ACCESSORY_SYSSCOPE_MODIFIED, null)
                }
                "462" -> {
                    app.xuievent.XuiEvents.sendUiEvent(app.xuitype.XuiState.XUI_DM_ACCESSORY_BLOCKED_BY_POLICY_FAILED, null)
                }
                else -> {
                    app.xuievent.XuiEvents.sendUiEvent(app.xuitype.XuiState.XUI_DM_ACCESSORY_INSTALL_FAILED, null)
                }
            }
        }

        /**
         * Handles a copy status. 1 marks the transfer finished and counts a failed copy, 2 only
         * shows the low-battery screen, and any other value does nothing.
         */
        @JvmStatic
        fun handleCopyStatus(extraStatus: Int) {
            logging.AppLog.info("")

            when (extraStatus) {
                1 -> {
                    fota.FotaStatus.setTransferring(false)
                    // The copy retry counter grows only when the update trigger is 2, but the
                    // limit check runs on every failure. At 3 or more the counter resets to 0,
                    // "470" is reported, copy failed is shown and the FUMO step starts. Below 3,
                    // status 250 is set and the copy-failed indicator is shown.
                    if (app.status.FumoStatusStore.getUpdateTrigger() == 2) {
                        app.status.FumoStatusStore.setCopyRetryCount(app.status.FumoStatusStore.getCopyRetryCount() + 1)
                    }
                    // With trigger 2 and a stored count of 2, the increment makes 3, so this
                    // branch resets the count to 0 and stores 470. With any other trigger, a
                    // stored count of 2 stays 2 and the retry path below runs.
                    if (app.status.FumoStatusStore.getCopyRetryCount() >= 3) {
                        app.status.FumoStatusStore.setCopyRetryCount(0)
                        cancelNotify(fotanotify.NotificationId.XDM_NOTIFICATION_ID_PRIMARY)
                        app.status.FumoStatusStore.setResultCode("470")
                        app.xuievent.XuiEvents.sendUiEvent(app.xuitype.XuiState.XUI_DM_ACCESSORY_COPY_FAILED, null)
                        runFumoStep()
                    }
                    else {
                        app.status.FumoStatusStore.setStatus(250)
                        sendNotifyIntent(fotanotify.NotificationType.XUI_INDICATOR_COPY_FAILED)
                        // The low-battery screen is added to the retry path only when the stored
                        // low-battery state is 1.
                        if (app.status.FumoStatusStore.getLowBatteryState() == 1) {
                            app.xuievent.XuiEvents.sendUiEvent(app.xuitype.XuiState.XUI_DM_ACCESSORY_LOW_BATTERY_WATCH, null)
                        }
                    }
                }

                2 -> {
                    app.xuievent.XuiEvents.sendUiEvent(app.xuitype.XuiState.XUI_DM_ACCESSORY_LOW_BATTERY_WATCH, null)
                }
            }
        }

        /**
         * Returns true as soon as one upper bound meets both tests: it contains the parameter's
         * own j().C0() according to isSubtypeOfClass, and, when typeConstructor is given, it has
         * exactly that constructor. An empty bound list returns false.
         */
        @JvmStatic
        fun upperBoundMatches(
            typeParameter: ab.U_2,
            typeConstructor: Qb.J_2?,
            visitedTypeParameters: Set<Any?>?,
        ): Boolean {
            val upperBounds = typeParameter.upperBounds
            if (upperBounds.isNotEmpty()) {
                for (upperBound in upperBounds) {
                    upperBound as Qb.v_2
                    if (isSubtypeOfClass(upperBound, typeParameter.j().C0(), visitedTypeParameters) &&
                        (typeConstructor == null || upperBound.C0() == typeConstructor)
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * FotaStateAction is built with 1 when the core service reports no connection and with 0
         * when connected, and O() is called on it at once.
         */
        @JvmStatic
        fun runFumoAction() {
            logging.AppLog.info("")
            if (!Application.coreService.isConnected()) {
                app.fota.task.FotaStateAction(1).O()
            }
            else {
                app.fota.task.FotaStateAction(0).O()
            }
        }

        /**
         * True only when the public modifier bit is set, so package-private, protected and private
         * constructors return false. The field and method checks below work the same way.
         */
        @JvmStatic
        fun isPublicConstructor(constructor: Constructor<*>): Boolean {
            return Modifier.isPublic(constructor.modifiers)
        }

        @JvmStatic
        fun isPublicField(field: Field): Boolean {
            return Modifier.isPublic(field.modifiers)
        }

        @JvmStatic
        fun isPublicMethod(method: Method): Boolean {
            return Modifier.isPublic(method.modifiers)
        }

        @JvmStatic
        fun areEqualTypes(first: Qb.v_2, second: Qb.v_2): Boolean {
            return Rb.d.a.b(first, second)
        }

        /**
         * Shared by sendNotifyIntent and cancelNotify. The placeholder id and the two none
         * indicators are refused with a log line, and every other pair is allowed.
         */
        @JvmStatic
        fun isNotificationAllowed(notificationId: fotanotify.NotificationId, indicator: fotanotify.NotificationType): Boolean {
            if (notificationId == fotanotify.NotificationId.XDM_NOTIFICATION_ID_NONE) {
                logging.AppLog.info("Do not use id [${notificationId}], which is just a placeholder")
                return false
            }
            if (indicator == fotanotify.NotificationType.XUI_INDICATOR_NONE || indicator == fotanotify.NotificationType.XUI_INDICATOR_UPDATE_RESULT_NONE) {
                logging.AppLog.info("Not available to notify [${indicator}]")
                return false
            }
            return true
        }

        @JvmStatic
        fun asSimpleType(type: Qb.v_2): Qb.Z_2 {
            return Qb.X_2.h(type, true)
        }

        /**
         * Builds the configuration Bundle from the fields of config, and a null config throws
         * NullPointerException at the !!. serviceAgreeType comes from config.y when ea.a_2.a
         * returns 1 for the context, and from config.x otherwise. The package name and service
         * version both come from config.u used as a Context, and wifiOnly is set to true.
         */
        @JvmStatic
        fun buildServiceBundle(config: BluetoothManager2?): Bundle {
            val bundle = Bundle()
            bundle.putString("serviceId", config!!.v as String?)
            val context = config.u as Context
            bundle.putString("serviceVersion", Ra.C_2.Z(context))

            val serviceAgreementType =
                if (ea.a_2.a(config.u as Context) == 1) (config.y as AgreementInfo).a
                else config.x as String?

            bundle.putString("serviceAgreeType", serviceAgreementType)
            bundle.putString("deviceId", "")
            bundle.putString("trackingId", "")

            var sdkVersion = ""
            try {
                sdkVersion = 605081.toString()
            }
            catch (_: Exception) {
            }

            bundle.putString("sdkVersion", sdkVersion)
            bundle.putString("sdkType", "S")
            bundle.putString("pkgName", context.packageName)
            bundle.putBoolean("wifiOnly", true)
            s8.b_2.V("generated SR object")
            return bundle
        }

        /**
         * Starts the indicator's service in the foreground with an OPERATION_NOTIFY intent
         * carrying the indicator. The service class comes from the indicator's notification id. An
         * exception from startForegroundService is logged and not rethrown, so the caller gets no
         * signal of failure.
         */
        @JvmStatic
        fun sendNotifyIntent(indicator: fotanotify.NotificationType) {
            val notificationId = indicator.notificationId
            if (!isNotificationAllowed(notificationId, indicator)) {
                return
            }

            logging.AppLog.info("Notification notify - $notificationId : $indicator")
            val intent = Intent(Application.instance, notificationId.getServiceClass())
            intent.putExtra("OPERATION_KEY", "OPERATION_NOTIFY")
            intent.putExtra("com.sec.android.fotaprovider.NOTIFICATION_TYPE_KEY", indicator)
            val context = Application.instance
            try {
                context.startForegroundService(intent)
            }
            catch (e: Exception) {
                logging.AppLog.info(e.toString())
            }
        }

        /**
         * Validates byte-string options and returns okio Options for them in caller order. No
         * input returns an empty Options, and an empty string or a duplicate throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun createOptions(vararg byteStrings: okio.ByteString): okio.Options {
            if (byteStrings.isEmpty()) {
                return okio.Options.of()
            }
            // list is the sorted working copy, while byteStrings keeps caller order for the final
            // Options.of call. Sorting places every string directly before the strings that extend
            // it.
            val list: ArrayList<okio.ByteString> = arrayListOf(*byteStrings)
            list.sort()
            // Maps each sorted position back to the caller's index.
            val indexes: ArrayList<Int> = arrayListOf(*byteStrings.map { -1 }.toTypedArray())

            var callerIndex = 0
            for (byteString in byteStrings) {
                // binarySearch finds each caller string in the sorted copy. For b and a, the
                // sorted list is a, b, and indexes becomes 1, 0.
                indexes[list.binarySearch(byteString)] = callerIndex
                callerIndex++
            }

            // After sorting, the shortest and smallest string comes first, so only list[0] can be
            // empty.
            if (list[0].size <= 0) {
                throw IllegalArgumentException("the empty byte string is not a supported option")
            }

            // Drop options that can never be selected because an earlier option is their prefix.
            var i2 = 0
            while (i2 < list.size) {
                val prefix: okio.ByteString = list[i2]
                var i3 = i2 + 1
                while (i3 < list.size) {
                    val candidate: okio.ByteString = list[i3]
                    if (!candidate.startsWith(prefix)) {
                        break
                    }
                    // A candidate that starts with the prefix and has the same length holds
                    // identical bytes.
                    if (candidate.size == prefix.size) {
                        throw IllegalArgumentException("duplicate option: $candidate")
                    }
                    // Of two options where one is a prefix of the other, the longer one is dropped
                    // only when the caller listed it later. Options ab, abc drop abc, while abc,
                    // ab keep both because abc came first.
                    if (indexes[i3] > indexes[i2]) {
                        list.removeAt(i3)
                        indexes.removeAt(i3)
                    } else {
                        i3 += 1
                    }
                }
                i2 += 1
            }

            val trieBytes = okio.Buffer()

            // buildTrie writes every node value as a 4-byte big-endian int, so trie gets size / 4
            // entries, read back in order by readInt.
            buildTrie(0L, trieBytes, 0, list, 0, list.size, indexes)

            val trie = IntArray((trieBytes.size / 4).toInt())
            var position = 0

            while (!trieBytes.exhausted()) {
                trie[position] = trieBytes.readInt()
                position += 1
            }
            // okio keeps its Options constructor private; Options.of builds the same table from the
            // options in caller order.
            return okio.Options.of(*byteStrings)
        }

        /**
         * Applies one routine action named by tag with its string param, and returns 1 on success
         * or a negative code. -110 means no earbud connection, -111 means setup is unfinished or a
         * noise-control change was refused, -112 means the device lacks the feature, and -102
         * covers any exception, including a param that toInt cannot parse. An unknown tag changes
         * nothing and still returns 1.
         */
        @JvmStatic
        fun executeRoutineAction(tag: String, param: String): Int {
            if (!Application.coreService.isConnected()) {
                com.bumptech.glide.e_2.s(
                    "Zenith_RoutineActionProvider",
                    "Action fail :: ACT_ERR_SPP_CONNECTION_FAIL"
                )
                return -110
            }
            if (!com.samsung.accessory.hearablemgr.common.util.SetupWizardUtil.isDone()) {
                com.bumptech.glide.e_2.s(
                    "Zenith_RoutineActionProvider",
                    "Action fail :: ACT_ERR_NOT_OOBE_COMPLETED"
                )
                return -111
            }
            try {
                // The switch runs on tag.hashCode(), and each case compares the string again. A
                // different tag with the same hash therefore matches no branch and falls through
                // to return 1.
                when (tag.hashCode()) {
                    -1492206611 -> if (tag == "zenith_equalizer") {
                        // toInt throws NumberFormatException for a non-numeric param, which the
                        // outer catch turns into -102 before anything is sent.
                        val value = param.toInt()
                        EqualizerActivity.sendSppMessageOption(value)

                        com.samsung.accessory.hearablemgr.common.util.Util.sendPermissionBroadcast(
                            Application.getContext(),
                            Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED")
                        )
                    }
                    -1458457861 -> if (tag == "zenith_touchpad_option") {
                        // JSON errors are caught here, so a malformed param or a missing key
                        // returns -102, with the rest of this branch skipped. A left package name
                        // saved before a failure on the right side stays saved.
                        try {
                            val jSONObject = JSONObject(param)
                            val leftOption = jSONObject.getInt("touch_option_left")
                            val rightOption = jSONObject.getInt("touch_option_right")
                            // The package_name keys are read only when an option equals 7, so they
                            // may be absent otherwise.
                            if (leftOption == 7) {
                                app.prefs.BaseScreen.putStringPreference("preference_touchpad_other_option_left.package_name",
                                    jSONObject.getString("package_name_left"))
                            }
                            if (rightOption == 7) {
                                app.prefs.BaseScreen.putStringPreference("preference_touchpad_other_option_right.package_name",
                                    jSONObject.getString("package_name_right"))
                            }
                            val coreService = Application.coreService
                            val earbudsState = coreService.getEarBudsInfo()
                            earbudsState.touchpadOptionLeft = leftOption
                            earbudsState.touchpadOptionRight = rightOption
                            // The stored earbud state is updated before the message is sent. Both
                            // values are narrowed with toByte, so 300 would arrive as 44.
                            coreService.sendSppMessage(com.samsung.accessory.hearablemgr.core.service.message.MsgSetTouchpadOption(leftOption.toByte(), rightOption.toByte()))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            return -102
                        }
                    }
                    -1408594091 -> if (tag == "zenith_voice_detect") {
                        // toBoolean is true only for the text true in any letter case, so any
                        // other text, including 1, turns the feature off.
                        val value = if (param.toBoolean()) 1 else 0
                        val coreService = Application.coreService
                        coreService.getEarBudsInfo().voiceDetect = (value != 0)
                        coreService.sendSppMessage(app.message.DiagnosticsMsgNoiseControl(122.toByte(), value.toByte(), 4, 0.toByte()))
                        com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil.setStatusInt("2382", value)
                        com.samsung.accessory.hearablemgr.common.util.Util.sendPermissionBroadcast(
                            Application.getContext(),
                            Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED")
                        )
                    }
                    -1296356864 -> if (tag == "zenith_noise_controls") {
                        val value = param.toInt()
                        // Nothing is sent when the value already matches the stored noise control.
                        // Otherwise, when d.Y(value) returns false, the failure is logged and -111
                        // returned, and for value 1 the noiseControlsWithOneEarbud flag picks
                        // which of two wearing messages is logged.
                        if (value != Application.coreService.getEarBudsInfo().noiseControls) {
                            com.bumptech.glide.e_2.s(
                                "Zenith_RoutineActionProvider",
                                "setNoiseControl: $value"
                            )
                            if (!com.bumptech.glide.d.Y(value)) {
                                if (value == 1) {
                                    if (Application.coreService.getEarBudsInfo().noiseControlsWithOneEarbud) {
                                        com.bumptech.glide.e_2.s(
                                            "Zenith_RoutineActionProvider",
                                            "Action fail :: ACT_ERR_NOT_WEARING"
                                        )
                                    } else {
                                        com.bumptech.glide.e_2.s(
                                            "Zenith_RoutineActionProvider",
                                            "Action fail :: ACT_ERR_NOT_BOTH_WEARING"
                                        )
                                    }
                                } else {
                                    com.bumptech.glide.e_2.s(
                                        "Zenith_RoutineActionProvider",
                                        "Action fail :: unknown"
                                    )
                                }
                                return -111
                            }
                        }
                    }
                    -1262136947 -> if (tag == "zenith_welnetix_voice_wake_up") {
                        val value = if (param.toBoolean()) 1 else 0
                        val coreService = Application.coreService
                        coreService.getEarBudsInfo().voiceWakeUp = (value != 0)
                        coreService.sendSppMessage(app.message.DiagnosticsMsgNoiseControl((-105).toByte(), value.toByte(), 4, 0.toByte()))
                    }
                    -934069428 -> if (tag == "zenith_loudness_normalization") {
                        if (!util.DeviceSettings.isVolumeNormalizationSupported()) {
                            com.bumptech.glide.e_2.s(
                                "Zenith_RoutineActionProvider",
                                "Action fail :: ACT_ERR_NOT_SUPPORTED_SOUND_ALIVE"
                            )
                            return -112
                        }
                        val enabled = param.toBoolean()
                        // Both sound settings travel in one BooleanPairMessage, so changing
                        // loudness normalization also resends the stored voice-boost value. The
                        // boost branch below does the same in reverse.
                        Application.coreService.getEarBudsInfo().volumeNormalization = enabled
                        util.DeviceSettings.setVolumeNormalization(enabled)
                        com.samsung.accessory.hearablemgr.common.util.Util.sendPermissionBroadcast(
                            Application.getContext(),
                            Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_VOLUME_NORMALIZATION_UPDATED")
                        )
                        val coreService = Application.coreService
                        coreService.sendSppMessage(app.message.BooleanPairMessage(coreService.getEarBudsInfo().conversationBoost, coreService.getEarBudsInfo().volumeNormalization))
                        com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil.setStatusString("status0016", if (Application.coreService.getEarBudsInfo().volumeNormalization) "1" else "0")
                    }
                    -516520975 -> if (tag == "zenith_boost_voice") {
                        if (!util.DeviceSettings.isVoiceBoostSupported()) {
                            com.bumptech.glide.e_2.s(
                                "Zenith_RoutineActionProvider",
                                "Action fail :: ACT_ERR_NOT_SUPPORTED_SOUND_ALIVE"
                            )
                            return -112
                        }
                        val enabled = param.toBoolean()
                        Application.coreService.getEarBudsInfo().conversationBoost = enabled
                        util.DeviceSettings.setVoiceBoost(enabled)
                        com.samsung.accessory.hearablemgr.common.util.Util.sendPermissionBroadcast(
                            Application.getContext(),
                            Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_VOICE_BOOST_UPDATE")
                        )
                        val coreService = Application.coreService
                        coreService.sendSppMessage(app.message.BooleanPairMessage(coreService.getEarBudsInfo().conversationBoost, coreService.getEarBudsInfo().volumeNormalization))
                        com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil.setStatusString("status0015", if (Application.coreService.getEarBudsInfo().conversationBoost) "1" else "0")
                    }
                    -388838533 -> if (tag == "zenith_touch_controls") {
                        val enabled = param.toBoolean()
                        val coreService = Application.coreService
                        coreService.getEarBudsInfo().touchControls = enabled
                        coreService.sendSppMessage(com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad(enabled))
                    }
                    89237006 -> if (tag == "zenith_gaming_mode") {
                        if (!com.samsung.accessory.hearablemgr.core.gamemode.GameModeManager.isSupportDevice()) {
                            com.bumptech.glide.e_2.s(
                                "Zenith_RoutineActionProvider",
                                "Action fail :: ACT_ERR_NOT_SUPPORTED_GAMING_MODE"
                            )
                            return -112
                        }
                        val value = if (param.toBoolean()) 1 else 0
                        val coreService = Application.coreService
                        coreService.getEarBudsInfo().adjustSoundSync = (value != 0)
                        coreService.sendSppMessage(app.message.DiagnosticsMsgNoiseControl((-123).toByte(), value.toByte(), 4, 0.toByte()))

                        val intent = Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GAMING_MODE_UPDATED")
                        com.samsung.accessory.hearablemgr.common.util.Util.sendPermissionBroadcast(Application.getContext(), intent)
                    }
                    1609515126 -> if (tag == "zenith_spatial_audio") {
                        val mode = param.toInt()

                        val earbudsState = Application.coreService.getEarBudsInfo()
                        // Modes other than 0, 1 and 2 leave both flags unchanged, yet the settings
                        // are still saved and the update broadcast sent. Mode 0 clears
                        // spatialAudio but keeps the stored head-tracking flag, which still goes
                        // into the broadcast.
                        when (mode) {
                            0 -> earbudsState.spatialAudio = false
                            1 -> {
                                earbudsState.spatialAudio = true
                                earbudsState.spatialAudioHeadTracking = false
                            }
                            2 -> {
                                earbudsState.spatialAudio = true
                                earbudsState.spatialAudioHeadTracking = true
                            }
                        }

                        strings.SettingsSaver.save(Application.coreService.getEarBudsInfo())

                        val coreService = Application.coreService
                        val spatialAudioOn = coreService.getEarBudsInfo().spatialAudio

                        // When the spatial sensor manager is null, the exception is caught below and -102
                        // is returned, but the state changes above have already been applied.
                        coreService.getSpatialSensorManager()
                            ?: throw UninitializedPropertyAccessException("lateinit property mSpatialSensorManagerImpl has not been initialized")
                        com.bumptech.glide.e_2.s(
                            "Zenith_SpatialSensorManagerImpl",
                            "notifySpatialAudioSettingUpdated() : $spatialAudioOn"
                        )
                        val intent2 = Intent("com.samsung.accessory.hearablemgr.core.service.SpatialSensorManager.ACTION_SPATIAL_AUDIO_SETTING_UPDATED")
                        intent2.putExtra("extra_value", spatialAudioOn)
                        intent2.putExtra("extra_head_tracking", coreService.getEarBudsInfo().spatialAudioHeadTracking)
                        com.samsung.accessory.hearablemgr.common.util.Util.sendPermissionBroadcast(Application.getContext(), intent2)

                        com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil.setStatusInt("2721", if (Application.coreService.getEarBudsInfo().spatialAudio) 1 else 0)
                    }
                    else -> {
                    }
                }
            }
            catch (e: Exception) {
                com.bumptech.glide.e_2.s("Zenith_RoutineActionProvider", "tag : $tag$e")
                return -102
            }
            // Runs only after a branch finishes without an early return, so failed and unsupported
            // actions skip this sound-craft UI refresh.
            when (tag) {
                "zenith_equalizer", "zenith_loudness_normalization", "zenith_boost_voice", "zenith_spatial_audio" -> {
                    com.samsung.accessory.hearablemgr.common.util.Util.sendPermissionBroadcast(Application.getContext(), Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SOUND_CRAFT_UI_UPDATE"))
                }
            }

            return 1
        }

        /**
         * Any exception from com.google.gson.i_2().d is logged with its message, and null is
         * returned instead.
         */
        @JvmStatic
        fun parseJson(type: Class<*>, json: String): Any? {
            return try {
                com.google.gson.i_2().d(type, json)
            }
            catch (e: Exception) {
                Log.e("SaJsonParserUtil", "fromJSON: " + e.message)
                null
            }
        }

        /**
         * Reads an int presence flag first. Zero means null and leaves the parcel positioned just
         * after the flag, while any other value hands the parcel to creator. The writer must have
         * written that flag in the same place, or later reads fall out of step.
         */
        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            return if (parcel.readInt() != 0) {
                creator.createFromParcel(parcel)
            } else {
                null
            }
        }

        /**
         * Compared case-sensitively, so POST and get both give true, while only GET and HEAD give
         * false.
         */
        @JvmStatic
        fun isNotGetOrHead(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        /**
         * Emits a text layout node into the composition. Each of the eight arguments owns a 3-bit
         * slot in dirty: text at bits 1 to 3 (mask 0xe), modifier at 4 to 6 (0x70), and so on up
         * to the last argument at 22 to 24 (0x1c00000). A defaults bit writes 6 into its slot;
         * otherwise, when the caller left the slot zero, composer.g, e, h or i chooses 4 or 2.
         */
        @JvmStatic
        fun styledText(
            text: String,
            modifier: P.m_2?,
            style: TextStyleSpec?,
            overrideFontFamily: Ka.k_2<*, *>?,
            overrideTextAlign: Int,
            overrideTextDecoration: Boolean,
            overrideTextOverflow: Int,
            overrideColorProvider: Int,
            composer: E.r_2,
            changed: Int,
            defaults: Int,
        ) {
            val unit = wa.m_2.a
            composer.V(1542716361)

            // Bit flags recording which arguments changed since the last composition.
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            }
            else if ((changed and 0xe) == 0) {
                dirty = (if (composer.g(text)) 4 else 2) or changed
            }
            else {
                dirty = changed
            }

            var modifier2: P.m_2? = modifier
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            }
            else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composer.g(modifier)) 32 else 16
            }

            var style2: TextStyleSpec? = style
            val styleDefault = defaults and 4
            if (styleDefault != 0) {
                dirty = dirty or 0x180
            }
            else if ((changed and 0x380) == 0) {
                dirty = dirty or if (composer.g(style)) 256 else 128
            }

            var fontFamily2 = overrideFontFamily
            val fontFamilyDefault = defaults and 8
            if (fontFamilyDefault != 0) {
                dirty = dirty or 0xc00
            }
            else if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composer.i(overrideFontFamily)) 2048 else 1024
            }

            var textAlign2 = overrideTextAlign
            val textAlignDefault = defaults and 0x10
            if (textAlignDefault != 0) {
                dirty = dirty or 0x6000
            }
            else if ((changed and 0xe000) == 0) {
                dirty = dirty or if (composer.e(overrideTextAlign)) 16384 else 8192
            }

            var textDecoration2 = overrideTextDecoration
            val textDecorationDefault = defaults and 0x20
            if (textDecorationDefault != 0) {
                dirty = dirty or 0x30000
            }
            else if ((changed and 0x70000) == 0) {
                dirty = dirty or if (composer.h(overrideTextDecoration)) 131072 else 65536
            }

            var textOverflow2 = overrideTextOverflow
            val textOverflowDefault = defaults and 0x40
            if (textOverflowDefault != 0) {
                dirty = dirty or 0x180000
            }
            else if ((changed and 0x380000) == 0) {
                dirty = dirty or if (composer.e(overrideTextOverflow)) 1048576 else 524288
            }

            var colorProvider2 = overrideColorProvider
            val colorProviderDefault = defaults and 0x80
            if (colorProviderDefault != 0) {
                dirty = dirty or 0xc00000
            }
            else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or if (composer.e(overrideColorProvider)) 8388608 else 4194304
            }

            // The mask keeps bit 0 plus the lowest and highest bit of every slot, and 4793490 is
            // 0x492492, the lowest bit alone in all eight slots. A slot holding 2 or a defaulted 6
            // passes, but one holding 4 fails. If no slot fails, bit 0 is clear and composer.B()
            // returns true, only composer.O() runs.
            if ((dirty and 0x16db6db) == 4793490 && composer.B()) {
                composer.O()
            } else {
                // Defaults are applied only here. On a skipped pass, the local copies keep the
                // caller's values, and those are what the restart lambda receives.
                val emptyModifier = P.j_2.b
                if (modifierDefault != 0) {
                    modifier2 = emptyModifier
                }
                if (styleDefault != 0) {
                    style2 = TextStyleSpec.DEFAULT
                }
                if (fontFamilyDefault != 0) {
                    fontFamily2 = B.a_2.v
                }
                if (textAlignDefault != 0) {
                    textAlign2 = 1
                }
                if (textDecorationDefault != 0) {
                    textDecoration2 = true
                }
                if (textOverflowDefault != 0) {
                    textOverflow2 = Integer.MAX_VALUE
                }
                if (colorProviderDefault != 0) {
                    colorProvider2 = 1
                }
                com.bumptech.glide.c_2.e0(colorProvider2, textOverflow2)
                ab.y_2.r(composer.m(C.b_2.a))
                val densityLocal = androidx.compose.ui.platform.c0_2.e
                val density = composer.m(densityLocal) as units.ScaledDensity
                val fontFamilyResolver = composer.m(androidx.compose.ui.platform.c0_2.h) as v0.d

                composer.U(959238681)
                composer.u(false)

                composer.U(-492369756)

                var remembered = composer.K()

                // The value from composer.K() is compared by identity with E.l_2.a. On a match, a
                // B.l_2 state and a B.i_2 controller are built around a new delegate and handed to
                // composer.f0; later passes reuse what K() returns.
                if (remembered === E.l_2.a) {
                    val annotatedText = q0.c_2(text, null, null, null)
                    val delegate = B.j_2(
                        annotatedText,
                        style2!!,
                        textOverflow2,
                        colorProvider2,
                        textDecoration2,
                        textAlign2,
                        density,
                        fontFamilyResolver
                    )
                    val state = B.l_2()
                    state.t = B.a_2.x
                    state.u = delegate
                    U.c_2.b
                    V.o_2.h
                    val policy = E.U_2.v
                    state.w = E.t_2.A(unit, policy)
                    state.x = E.t_2.A(unit, policy)
                    remembered = B.i_2(state)
                    composer.f0(remembered)
                }

                composer.u(false)
                val controller = remembered as B.i_2
                val textState = controller.a

                if (!composer.O_3) {
                    var delegate = textState.u as B.j_2
                    // Any difference in text, style or the other layout inputs builds a new
                    // delegate. fontFamilyResolver is compared by identity, the others by equality.
                    if (delegate.a.t != text || delegate.b != style2 || delegate.e != textDecoration2 ||
                        delegate.f != textAlign2 || delegate.c != textOverflow2 ||
                        delegate.d != colorProvider2 || delegate.g != density || delegate.h !== fontFamilyResolver
                    ) {
                        val annotatedText = q0.c_2(text, null, null, null)
                        delegate = B.j_2(
                            annotatedText,
                            style2!!,
                            textOverflow2,
                            colorProvider2,
                            textDecoration2,
                            textAlign2,
                            density,
                            fontFamilyResolver
                        )
                    }
                    // Identity check: only a newly built delegate writes unit into textState.x,
                    // replaces textState.u and rebuilds the semantics element from the new
                    // delegate's text. Unchanged inputs leave all three as they were.
                    if (textState.u as B.j_2 !== delegate) {
                        (textState.x as E.f0_2).setValue(unit)
                        textState.u = delegate
                        val semantics = A1.i_2(delegate.a, 1, controller)
                        o0.h.a
                        controller.d = AppendedSemanticsElement(semantics, false)
                    }
                }

                // textState.t is written on every non-skipped pass, outside the remembered block,
                // so a new font family reaches the state without a new delegate. A null font
                // family that is not defaulted throws at the !!.
                textState.t = fontFamily2!!
                controller.e = emptyModifier
                composer.U(959240076)
                composer.u(false)

                val current = textState.u as B.j_2
                val heightModifier = B.e_2(current.d, Integer.MAX_VALUE, current.b)
                // The caller's modifier comes first, followed by the controller parts in fixed
                // order: controller.c, the P.g_2 wrapper around the B.e_2 value, controller.d
                // holding the semantics element, then controller.e.
                var finalModifier = modifier2!!.d(
                    controller.c.d(P.g_2(heightModifier)).d(controller.d).d(controller.e)
                )

                composer.U(544976794)
                val layoutDensity = composer.m(densityLocal) as units.ScaledDensity
                val layoutDirection = composer.m(androidx.compose.ui.platform.c0_2.k) as direction.LayoutDir
                val viewConfiguration = composer.m(androidx.compose.ui.platform.c0_2.p) as androidx.compose.ui.platform.C0_2
                // The composition-local injection element is added only when the finished chain
                // differs by identity from P.j_2.b.
                if (finalModifier !== emptyModifier) {
                    val localMap = composer.p()
                    finalModifier = R2.u_2.M(composer, CompositionLocalMapInjectionElement(localMap).d(finalModifier))
                }
                val nodeFactory = k0.f_2.b

                composer.U(1405779621)
                // The applier in composer.a must be an E.d. Otherwise E.t_2.x() runs and a
                // NullPointerException is thrown before any node is touched.
                if (composer.a !is E.d<*>) {
                    E.t_2.x()
                    throw NullPointerException()
                }
                composer.W()
                // While composer.O_3 is true, a node is created through composer.o with
                // B.d(nodeFactory, 0); otherwise composer.i0() is called. The five E.t_2.G calls
                // below pass their values with k0.f_2 keys in both cases.
                if (composer.O_3) {
                    composer.o(B.d(nodeFactory, 0))
                }
                else {
                    composer.i0()
                }

                E.t_2.G(composer, k0.f_2.f, controller.b)
                E.t_2.G(composer, k0.f_2.d, layoutDensity)
                E.t_2.G(composer, k0.f_2.g, layoutDirection)
                E.t_2.G(composer, k0.f_2.h, viewConfiguration)
                E.t_2.G(composer, k0.f_2.c, finalModifier)

                composer.u(true)
                composer.u(false)
                composer.u(false)
            }

            // With no scope from composer.w() there is nothing to register. Otherwise the restart
            // lambda gets the argument values together with the original changed and defaults, so
            // the default substitutions are repeated on restart.
            val scope = composer.w() ?: return
            scope.d = B.b_2(
                text,
                modifier2,
                style2,
                fontFamily2,
                textAlign2,
                textDecoration2,
                textOverflow2,
                colorProvider2,
                changed,
                defaults,
            )
        }

        /**
         * Loops until index lies strictly between slotWriter.t and slotWriter.s, or until t and
         * index are both 0. Each pass calls slotWriter.D(), calls applier.h() when E.t_2.j returns
         * true for the slot at t, and then calls slotWriter.i(). If t never reaches that range,
         * the loop does not end.
         */
        @JvmStatic
        fun applyNodeChanges(slotWriter: E.D0_2, applier: E.d<*>, index: Int) {
            while (true) {
                val current = slotWriter.t
                if (index > current && index < slotWriter.s || (current == 0 && index == 0)) {
                    return
                }
                slotWriter.D()
                if (E.t_2.j(slotWriter.o(slotWriter.t), slotWriter.b)) {
                    applier.h()
                }
                slotWriter.i()
            }
        }

        /**
         * Resolves defaults for seven arguments and forwards to styledText with colorProvider
         * fixed at 1. The seven slots of dirty are copied into styledText's changed, and 0xc00000
         * fills the eighth slot, so styledText neither asks the composer about the literal 1 nor
         * defaults it, since defaults is passed as 0. The default font family here is B.a_2.w,
         * while styledText's own default is B.a_2.v.
         */
        @JvmStatic
        fun styledTextWithDefaults(
            text: String,
            modifier: P.m_2?,
            style: TextStyleSpec?,
            overrideFontFamily: Ka.k_2<*, *>?,
            overrideTextAlign: Int,
            overrideTextDecoration: Boolean,
            overrideTextOverflow: Int,
            composer: E.r_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.V(1022429478)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            }
            else if ((changed and 0xe) == 0) {
                dirty = (if (composer.g(text)) 4 else 2) or changed
            }
            else {
                dirty = changed
            }

            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            }
            else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composer.g(modifier)) 32 else 16
            }

            var style2: TextStyleSpec? = style
            val styleDefault = defaults and 4
            if (styleDefault != 0) {
                dirty = dirty or 0x180
            }
            else if ((changed and 0x380) == 0) {
                dirty = dirty or if (composer.g(style)) 256 else 128
            }

            var fontFamily2 = overrideFontFamily
            val fontFamilyDefault = defaults and 8
            if (fontFamilyDefault != 0) {
                dirty = dirty or 0xc00
            }
            else if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composer.i(overrideFontFamily)) 2048 else 1024
            }

            var textAlign2 = overrideTextAlign
            val textAlignDefault = defaults and 0x10
            if (textAlignDefault != 0) {
                dirty = dirty or 0x6000
            }
            else if ((changed and 0xe000) == 0) {
                dirty = dirty or if (composer.e(overrideTextAlign)) 16384 else 8192
            }

            var textDecoration2 = overrideTextDecoration
            val textDecorationDefault = defaults and 0x20
            if (textDecorationDefault != 0) {
                dirty = dirty or 0x30000
            }
            else if ((changed and 0x70000) == 0) {
                dirty = dirty or if (composer.h(overrideTextDecoration)) 131072 else 65536
            }

            var textOverflow2 = overrideTextOverflow
            val textOverflowDefault = defaults and 0x40
            if (textOverflowDefault != 0) {
                dirty = dirty or 0x180000
            }
            else if ((changed and 0x380000) == 0) {
                dirty = dirty or if (composer.e(overrideTextOverflow)) 1048576 else 524288
            }

            // The skip test below is the seven-slot form of the one in styledText: 0x2db6db keeps
            // bit 0 plus the low and high bit of each slot, and 599186 is 0x92492. Only slot
            // values 2 or 6, with bit 0 clear, allow skipping.
            val modifier2: P.m_2?
            if ((dirty and 0x2db6db) == 599186 && composer.B()) {
                composer.O()
                modifier2 = modifier
            }
            else {
                modifier2 = if (modifierDefault != 0) P.j_2.b else modifier
                if (styleDefault != 0) {
                    style2 = TextStyleSpec.DEFAULT
                }
                if (fontFamilyDefault != 0) {
                    fontFamily2 = B.a_2.w
                }
                if (textAlignDefault != 0) {
                    textAlign2 = 1
                }
                if (textDecorationDefault != 0) {
                    textDecoration2 = true
                }
                if (textOverflowDefault != 0) {
                    textOverflow2 = Integer.MAX_VALUE
                }
                styledText(
                    text,
                    modifier2,
                    style2,
                    fontFamily2,
                    textAlign2,
                    textDecoration2,
                    textOverflow2,
                    1,
                    composer,
                    0xc00000 or (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                        (0xe000 and dirty) or (0x70000 and dirty) or (dirty and 0x380000),
                    0
                )
            }

            val scope = composer.w() ?: return
            scope.d = B.c_2(
                text,
                modifier2,
                style2,
                fontFamily2,
                textAlign2,
                textDecoration2,
                textOverflow2,
                changed,
                defaults
            )
        }

        /**
         * Rebuilds configBundle from serviceConfig and passes a da.a_2 request to p9.a_2.s, all
         * under the AppUtils class lock, so two calls cannot interleave their field writes.
         * request.t is 6 hours, which is 21,600,000 ms. A null serviceConfig, a null p9.a_2.v() or
         * any other exception is caught and only logged, and configBundle stays unchanged only
         * when buildServiceBundle itself threw.
         */
        @JvmStatic
        fun scheduleConfigUpdate() {
            try {
                synchronized(AppUtils::class.java) {
                    configBundle = buildServiceBundle(serviceConfig)
                    p9.a_2.v()!!
                    val config = serviceConfig
                    val bundle = configBundle
                    val request = da.a_2(0)
                    request.t = TimeUnit.HOURS.toMillis(6L)
                    request.u = config!!.u as Context
                    request.v = config
                    request.w = bundle
                    p9.a_2.s(request)
                }
            }
            catch (e: Exception) {
                s8.b_2.u("failed to setConfiguration$e")
            }
        }

        /**
         * Emits a node from Z1.i_2.C carrying text, a modifier chain, a Z1.l_2 value, an int and a
         * float, using 3-bit dirty slots for these five arguments. The third slot never takes the
         * defaulted pattern: it gets 256 only when that argument is not defaulted and composer.g
         * returns true, and 128 otherwise. Defaults are applied when bit 0 of changed is clear or
         * composer.A() returns true; otherwise composer.O() runs in their place.
         */
        @JvmStatic
        fun styledTextSized(
            text: String,
            longClickSeconds: modifier.ModifierChain?,
            diffViewGroupOverlayCompat: Z1.l_2?,
            secondsPassed: Int,
            circleCenterX: Float,
            composer: E.r_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.V(-545802401)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            }
            else if ((changed and 0xe) == 0) {
                dirty = (if (composer.g(text)) 4 else 2) or changed
            }
            else {
                dirty = changed
            }

            var longClickSeconds2: modifier.ModifierChain? = longClickSeconds
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            }
            else if ((changed and 0x70) == 0) {
                dirty = dirty or if (composer.g(longClickSeconds)) 32 else 16
            }

            var diffViewGroupOverlayCompat2: Z1.l_2? = diffViewGroupOverlayCompat
            if ((changed and 0x380) == 0) {
                dirty = dirty or if ((defaults and 4) == 0 && composer.g(diffViewGroupOverlayCompat)) 256 else 128
            }

            var secondsPassed2 = secondsPassed
            val maxLinesDefault = defaults and 8
            if (maxLinesDefault != 0) {
                dirty = dirty or 0xc00
            }
            else if ((changed and 0x1c00) == 0) {
                dirty = dirty or if (composer.e(secondsPassed)) 2048 else 1024
            }

            var circleCenterX2 = circleCenterX
            val sizeDefault = defaults and 0x10
            if (sizeDefault != 0) {
                dirty = dirty or 0x6000
            }
            else if ((changed and 0xe000) == 0) {
                dirty = dirty or if (composer.d(circleCenterX)) 16384 else 8192
            }

            // 9362 is 0x2492, the lowest bit alone in each of the five slots, tested under mask
            // 0xb6db as in styledText.
            if ((dirty and 0xb6db) == 9362 && composer.B()) {
                composer.O()
            } else {
                composer.Q()
                if ((changed and 1) != 0 && !composer.A()) {
                    composer.O()
                }
                else {
                    if (modifierDefault != 0) {
                        longClickSeconds2 = modifier.EmptyModifier.INSTANCE
                    }
                    if ((defaults and 4) != 0) {
                        diffViewGroupOverlayCompat2 = Z1.g_2.a
                    }
                    if (maxLinesDefault != 0) {
                        secondsPassed2 = Integer.MAX_VALUE
                    }
                    if (sizeDefault != 0) {
                        circleCenterX2 = 0.0f
                    }
                }
                composer.v()

                val nodeFactory = Z1.i_2.C
                composer.U(-1115894518)
                composer.U(1886828752)

                if (composer.a !is modifier.EmittableApplier) {
                    E.t_2.x()
                    throw NullPointerException()
                }
                composer.S()
                if (composer.O_3) {
                    composer.o(B.d(nodeFactory, 7))
                }
                else {
                    composer.i0()
                }

                E.t_2.G(composer, Z1.j_2.v, text)
                E.t_2.G(composer, Z1.j_2.w, longClickSeconds2)
                E.t_2.G(composer, Z1.j_2.x, diffViewGroupOverlayCompat2)
                val maxLinesSetter = Z1.j_2.y
                // The int is passed on only when the node is new or composer.K() differs from it.
                // composer.f0 and then composer.c with Z1.j_2.y receive it.
                if (composer.O_3 || composer.K() != secondsPassed2) {
                    composer.f0(secondsPassed2)
                    composer.c(secondsPassed2, maxLinesSetter)
                }

                // A negative size becomes 0.0f, while NaN fails the less-than test and passes
                // through unchanged.
                val clampedSize = if (!(circleCenterX2 < 0.0f)) circleCenterX2 else 0.0f
                E.t_2.G(composer, Z1.j_2.z, clampedSize)
                composer.u(true)
                composer.u(false)
                composer.u(false)
            }

            val scope = composer.w() ?: return
            scope.d = P1.f_2(
                text,
                longClickSeconds2,
                diffViewGroupOverlayCompat2,
                secondsPassed2,
                circleCenterX2,
                changed,
                defaults
            )
        }

        /**
         * Posts msgId and the string to the log manager's worker handler, creating the manager on
         * first use. Without a worker handler, the message is dropped after an error log and is
         * not queued.
         */
        @JvmStatic
        fun sendLogMessage(msgId: Int, string: String?) {
            val instance = getLogManagerInstance()
            if (instance?.workerHandler != null) {
                val logManager = getLogManagerInstance()
                logManager?.workerHandler?.obtainMessage(msgId, string)?.sendToTarget()
            } else {
                Log.e("Zenith_BudsLogManager", "sendLog() : mWorkerHandler == null !!!")
            }
        }

        /**
         * Serializes the sorted options from low to high, which all share their first
         * byteStringOffset bytes, into buffer as ints. A select node is the choice count, an
         * index, the distinct next bytes, then one result per byte. A scan node is minus the byte
         * count, an index, the bytes, then one result. A result of zero or more is a caller index;
         * a negative one is minus the int offset of a child node in the whole table, which is why
         * nodeOffset is passed down.
         */
        @JvmStatic
        fun buildTrie(
            nodeOffset: Long,
            buffer: okio.Buffer,
            byteStringOffset: Int,
            options: ArrayList<okio.ByteString>,
            low: Int,
            high: Int,
            indices: ArrayList<Int>,
        ) {
            var low = low
            // require throws IllegalArgumentException for an empty range, and the loop below does
            // the same for any option shorter than the shared prefix.
            require(low < high)

            for (i in low until high) {
                val prefix: okio.ByteString = options[i]
                require(prefix.size >= byteStringOffset)
            }

            var from = options[low]
            val to = options[high - 1]
            var expectedIndexToYield = -1

            // An option that ends exactly at this offset matches before any further byte. Its
            // index becomes this node's index, and it is left out of the branches below.
            if (byteStringOffset == from.size) {
                expectedIndexToYield = indices[low]
                ++low
                from = options[low]
            }

            // Because the options are sorted, a different first and last byte means the range
            // splits here into a select node. Equal bytes mean every option shares that byte, so a
            // scan node fits.
            if (from.get(byteStringOffset) != to.get(byteStringOffset)) {
                var selectChoiceCount = 1
                for (a1 in low + 1 until high) {
                    if (options[a1 - 1].get(byteStringOffset) != options[a1].get(byteStringOffset)) {
                        ++selectChoiceCount
                    }
                }

                // Children start after this node: 2 header ints plus one byte and one result per
                // choice. For options a and b at table offset 0, that is 0 + 0 + 2 + 2 * 2 = 6.
                val childNodesOffset = nodeOffset + buffer.size / 4 + 2 + selectChoiceCount * 2

                buffer.writeInt(selectChoiceCount)
                buffer.writeInt(expectedIndexToYield)

                for (a1 in low until high) {
                    val rangeByte = options[a1].get(byteStringOffset)
                    if (a1 == low || rangeByte != options[a1 - 1].get(byteStringOffset)) {
                        // Bytes are written masked to 0..255, so byte -1 is stored as 255.
                        buffer.writeInt(rangeByte.toInt() and 0xff)
                    }
                }

                val childNodes = okio.Buffer()
                var rangeStart = low
                while (rangeStart < high) {
                    val rangeByte = options[rangeStart].get(byteStringOffset)
                    var rangeEnd = high

                    for (a3 in rangeStart + 1 until high) {
                        if (rangeByte != options[a3].get(byteStringOffset)) {
                            rangeEnd = a3
                            break
                        }
                    }

                    // A branch holding a single option that ends on this byte gets that option's
                    // caller index directly, with no child node.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == options[rangeStart].size) {
                        buffer.writeInt(indices[rangeStart])
                    }
                    else {
                        // A negative value points at a child node.
                        buffer.writeInt(((childNodes.size / 4 + childNodesOffset).toInt()) * -1)
                        buildTrie(childNodesOffset, childNodes, byteStringOffset + 1, options, rangeStart, rangeEnd, indices)
                    }
                    rangeStart = rangeEnd
                }

                buffer.writeAll(childNodes)
            }
            else {
                // Counts how many bytes from byteStringOffset the first and last options share,
                // capped at the shorter length. For abc and abd at offset 0, the count is 2, and
                // the node is written as -2, the index, a, b, then one result.
                var scanByteCount = 0
                var a3 = byteStringOffset

                val minSize = minOf(from.size, to.size)
                while (a3 < minSize && from.get(a3) == to.get(a3)) {
                    ++scanByteCount
                    ++a3
                }

                // A scan node holds 2 header ints, scanByteCount bytes and one result. For the abc
                // and abd case at offset 0, children start at 0 + 0 + 2 + 2 + 1 = 5, so the result
                // written is -5.
                val childNodesOffset = nodeOffset + buffer.size / 4 + 2 + scanByteCount + 1

                buffer.writeInt(-scanByteCount) // Negative count of bytes to scan.
                buffer.writeInt(expectedIndexToYield)
                for (a1 in byteStringOffset until byteStringOffset + scanByteCount) {
                    buffer.writeInt(from.get(a1).toInt() and 0xff)
                }

                if (low + 1 == high) {
                    // A single remaining option must end exactly after the scanned bytes;
                    // otherwise check throws IllegalStateException.
                    check(byteStringOffset + scanByteCount == options[low].size)
                    buffer.writeInt(indices[low])
                }
                else {
                    val childNodes = okio.Buffer()
                    buffer.writeInt(((childNodes.size / 4 + childNodesOffset).toInt()) * -1)
                    buildTrie(childNodesOffset, childNodes, byteStringOffset + scanByteCount, options, low, high, indices)
                    buffer.writeAll(childNodes)
                }
            }
        }

        /**
         * Byte-array counterpart of sendLogMessage, with the same handler check. The message is
         * dropped when no worker handler exists.
         */
        @JvmStatic
        fun sendLogBytes(msgId: Int, bytes: ByteArray?) {
            val instance = getLogManagerInstance()
            if (instance?.workerHandler != null) {
                val logManager = getLogManagerInstance()
                logManager?.workerHandler?.obtainMessage(msgId, bytes)?.sendToTarget()
            } else {
                Log.e("Zenith_BudsLogManager", "sendLog() : mWorkerHandler == null !!!")
            }
        }

        /**
         * Sends an OPERATION_CANCEL intent for a notification id to its service in the foreground.
         * The id is looked up to its indicator, and the cancel goes out only when that indicator
         * maps back to the same id; otherwise the method returns without a log. Exceptions from
         * startForegroundService are logged and not rethrown.
         */
        @JvmStatic
        fun cancelNotify(notificationId: fotanotify.NotificationId) {
            val indicator = notificationId.getType()

            if (!isNotificationAllowed(notificationId, indicator)) return

            if (notificationId != indicator.notificationId) return

            logging.AppLog.info("Notification cancel - $notificationId : $indicator")
            val intent = Intent(Application.instance, notificationId.getServiceClass())
            intent.putExtra("OPERATION_KEY", "OPERATION_CANCEL")

            intent.putExtra("com.sec.android.fotaprovider.NOTIFICATION_ID_KEY", notificationId)

            val context = Application.instance
            try {
                context.startForegroundService(intent)
            }
            catch (e: Exception) {
                logging.AppLog.info(e.toString())
            }
        }

        /**
         * Hashes the UTF-8 bytes of input with SHA-256 and returns 64 lowercase hex digits.
         * BigInteger(1, ...) reads the digest as positive, and %064x pads with zeros, so a digest
         * starting with byte 0x00 still gives 64 digits instead of 62. Null input returns null,
         * and so does a missing SHA-256 provider, after a log line.
         */
        @JvmStatic
        fun sha256Hex(input: String?): String? {
            var result: String? = null
            if (input == null) {
                return null
            }

            try {
                val instance = MessageDigest.getInstance("SHA-256")
                instance.update(input.toByteArray(StandardCharsets.UTF_8))
                result = String.format(
                    Locale.US,
                    "%064x",
                    BigInteger(1, instance.digest())
                )
            } catch (e: NoSuchAlgorithmException) {
                com.bumptech.glide.c_2.d("failed to hash : ${e.message}")
            }
            return result
        }

        /**
         * Resolves the string resource on the calling thread before handing it to
         * showToastMessage.
         */
        @JvmStatic
        fun showToast(context: Context, resId: Int) {
            showToastMessage(context, context.getString(resId))
        }

        @JvmStatic
        fun startFumoIdle() {
            logging.AppLog.info("")
            com.bumptech.glide.d.g(app.update.UpdateState.CHECK_CURRENT_STATUS)
        }

        /**
         * For an Activity, the call goes through runOnUiThread, which runs it at once when already
         * on the UI thread and posts it otherwise. Any other Context calls c_2.Z directly on the
         * current thread.
         */
        @JvmStatic
        fun showToastMessage(context: Context, text: String) {
            if (context is Activity) {
                context.runOnUiThread { com.bumptech.glide.c_2.Z(0, context, text) }
            }
            else {
                com.bumptech.glide.c_2.Z(0, context, text)
            }
        }

        /**
         * Appends one x1.b_2 element, built from action and enabled with the fixed arguments 0 and
         * 2, after the existing chain.
         */
        @JvmStatic
        fun withCustomModifier(
            modifier: modifier.ModifierChain,
            action: x1.a_2,
            selected: Boolean,
            enabled: Boolean,
        ): modifier.ModifierChain {
            val updatedModifier =
                modifier.d(x1.b_2(action, 0, enabled, 2))
            return updatedModifier
        }

        /**
         * Starts block with receiver and completion through Q2.E_2.n and Q2.E_2.U, then ic.a_2.h
         * with wa.m_2.a. A Throwable thrown while starting is first passed to completion.k,
         * wrapped by Na.a_2.o, and then rethrown, so both the completion and the caller see it.
         */
        @JvmStatic
        fun runSuspendBlock(block: Ka.n_2<*, *, *>, receiver: dc.a_2<*>, completion: dc.a_2<Any?>) {
            try {
                ic.a_2.h(Q2.E_2.U(Q2.E_2.n(completion, block, receiver)), wa.m_2.a, null)
                return
            }
            catch (e: Throwable) {
                completion.k(Na.a_2.o(e))
                throw e
            }
        }

        /**
         * Returns true when the type's own C0() equals typeConstructor or, recursively, when any
         * of its type arguments contains it. An argument is skipped when its matching parameter is
         * in visitedTypeParameters or when argument.c() returns true. A differing type with no
         * arguments returns false, since any is false on an empty list.
         */
        @JvmStatic
        fun isSubtypeOfClass(
            type: Qb.v_2,
            typeConstructor: Qb.J_2,
            visitedTypeParameters: Set<Any?>?,
        ): Boolean {
            if (type.C0() == typeConstructor) {
                return true
            }
            val classDescriptor = type.C0().o() as? ab.h
            val parameters = classDescriptor?.s()

            return type.f0().withIndex().any { (index, argument) ->
                argument as Qb.N_2
                val parameter = parameters?.getOrNull(index)
                if (parameter != null && visitedTypeParameters != null && visitedTypeParameters.contains(parameter) || argument.c()) {
                    false
                } else {
                    isSubtypeOfClass(argument.b(), typeConstructor, visitedTypeParameters)
                }
            }
        }

        /**
         * Runs block.c() and returns the result as a Boolean, logging tag under ReflectionGuard
         * when it is false. Missing class, method or field exceptions are logged with their kind
         * and give false. Any other exception reaches the caller, including a ClassCastException
         * when the result is not a Boolean.
         */
        @JvmStatic
        fun guardReflection(tag: String, block: Ka.a_2<*>): Boolean {
            return try {
                val result = block.c() as Boolean
                if (!result) {
                    Log.e("ReflectionGuard", tag)
                }
                result
            } catch (e: ClassNotFoundException) {
                Log.e("ReflectionGuard", "ClassNotFound: $tag")
                false
            } catch (e: NoSuchMethodException) {
                Log.e("ReflectionGuard", "NoSuchMethod: $tag")
                false
            } catch (e: NoSuchFieldException) {
                Log.e("ReflectionGuard", "NoSuchField: $tag")
                false
            }
        }

        /**
         * Writes path, either one file or a whole directory tree, into a new zip at outZipFile
         * with compression level 8. A path that is neither a file nor a directory throws before
         * the output file is created. finish() writes the archive's central directory, and the
         * finally block closes the three streams, outermost first, even when adding a file fails,
         * which leaves a partial file at outZipFile.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun zipDirectory(path: String, outZipFile: String) {
            var bos: BufferedOutputStream? = null
            var fileOutputStream: FileOutputStream? = null
            var out: ZipOutputStream? = null
            try {
                val fileOrDirectory = File(path)
                if (!fileOrDirectory.isFile && !fileOrDirectory.isDirectory) {
                    throw Exception("not found")
                }
                fileOutputStream = FileOutputStream(outZipFile)
                bos = BufferedOutputStream(fileOutputStream)
                out = ZipOutputStream(bos)
                out.setLevel(8)

                addFileToZip(fileOrDirectory, out)
                out.finish()
            }
            finally {
                out?.close()
                bos?.close()
                fileOutputStream?.close()
            }
        }

        /**
         * The projection kind becomes 1 when it equals the parameter's own d0() value, and is kept
         * otherwise; a null parameter descriptor compares against 0. For d0() = 2 and kind 2, the
         * projection is built with 1, while for d0() = 1 and kind 2 it stays 2.
         */
        @JvmStatic
        fun createTypeProjection(type: Qb.v_2, projectionKind: Int, typeParameterDescriptor: ab.U_2?): Qb.O_2 {
            val parameterVariance = typeParameterDescriptor?.d0() ?: 0
            return Qb.O_2(if (parameterVariance == projectionKind) 1 else projectionKind, type)
        }

        /**
         * Recurses into directories and skips any directory named .metadata, in any letter case,
         * together with everything inside it. Each file becomes one entry named by its last path
         * component only, so /data/logs/a/x.txt is stored as x.txt and the folder structure is
         * flattened. Two files with the same name in different folders get the same entry name,
         * and ZipOutputStream rejects the second with a ZipException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun addFileToZip(fileOrDirectory: File, out: ZipOutputStream) {
            if (fileOrDirectory.isDirectory) {
                if (fileOrDirectory.name.equals(".metadata", ignoreCase = true)) {
                    return
                } else {
                    val files: Array<File> = fileOrDirectory.listFiles()
                    for (i in files.indices) {
                        addFileToZip(files[i], out)
                    }
                    return
                }
            }
            var origin: BufferedInputStream? = null
            try {
                val path: String = fileOrDirectory.path
                Log.d(ea.a_2.a, path)
                val st = StringTokenizer(path, "/")
                var j = st.countTokens()
                var lastPath: String = st.toString()
                // After the loop, lastPath holds the final token; the st.toString() starting value
                // is replaced whenever the path has at least one token.
                while (j != 0) {
                    j--
                    lastPath = st.nextToken()
                }
                origin = BufferedInputStream(FileInputStream(fileOrDirectory))
                val entry = ZipEntry(lastPath)
                entry.time = fileOrDirectory.lastModified()
                out.putNextEntry(entry)
                val data = ByteArray(2048)
                // Copies the file in 2048-byte chunks until read returns -1. The entry carries the
                // file's last-modified time.
                while (true) {
                    val count = origin.read(data, 0, 2048)
                    if (count == -1) {
                        break
                    }
                    out.write(data, 0, count)
                }
                out.closeEntry()
            }
            finally {
                origin?.close()
            }
        }

        /**
         * Uses exact Class equality, so subclasses and boxing do not match. A method returning
         * primitive int does not match java.lang.Integer.
         */
        @JvmStatic
        fun hasReturnType(method: Method, clazz: Class<*>): Boolean {
            return (method.returnType == clazz)
        }

        /**
         * Adds each ab.U_2 classifier reached from type to typeVariables, except that a type whose
         * C0() equals baseType's is expanded through its upper bounds instead of being added.
         * Other types are walked through their arguments. An argument is skipped when its
         * parameter is in visitedClasses, when c() is true, when its classifier is already
         * collected, or when its C0() equals baseType's. The LinkedHashSet keeps first-seen order
         * and drops repeats.
         */
        @JvmStatic
        fun collectTypeVariables(
            type: Qb.v_2,
            baseType: Qb.z_2,
            typeVariables: LinkedHashSet<Any?>,
            visitedClasses: Set<Any?>?,
        ) {
            val classifier = type.C0().o()
            if (classifier is ab.U_2) {
                if (type.C0() != baseType.C0()) {
                    typeVariables.add(classifier)
                }
                else {
                    for (upperBound in classifier.upperBounds) {
                        collectTypeVariables(upperBound as Qb.v_2, baseType, typeVariables, visitedClasses)
                    }
                }
            }
            else {
                val classDescriptor = type.C0().o() as? ab.h
                val parameters = classDescriptor?.s()
                var index = 0

                for (argument in type.f0()) {
                    argument as Qb.N_2
                    val typeParameter = parameters?.getOrNull(index)

                    if ((typeParameter == null || visitedClasses == null || !visitedClasses.contains(typeParameter)) &&
                        !argument.c() &&
                        !typeVariables.contains(argument.b().C0().o()) &&
                        argument.b().C0() != baseType.C0()
                    ) {
                        collectTypeVariables(argument.b(), baseType, typeVariables, visitedClasses)
                    }
                    index++
                }
            }
        }

        /**
         * Narrows the result of findClassifierByClassId to ab.e_2, and returns null for any other
         * classifier kind.
         */
        @JvmStatic
        fun findClassByClassId(module: ab.A_2, classId: zb.b_2): ab.e_2? {
            val classifier = findClassifierByClassId(module, classId)
            return classifier as? ab.e_2
        }

        /**
         * Resolves the package from classId.h() and looks up the first name segment in that
         * package's scope. Each later segment is then looked up inside the class found so far,
         * through m0(). Any miss, or a result that is not an ab.e_2 at a later step, returns null.
         * For segments Outer and Inner, the second lookup runs inside Outer.
         */
        @JvmStatic
        fun findClassifierByClassId(module: ab.A_2, classId: zb.b_2): ab.g_2? {
            ab.y_2.r(module.j0(Cb.q_2.a))

            val packageView = module.C(classId.h())
            val segments = classId.i().a.e()
            val topLevelScope = (packageView as db.y_2).A
            val lookupLocation = ib.b_2.FROM_DESERIALIZATION

            var classifier: ab.g_2? = topLevelScope.e(segments.first() as zb.f_2, lookupLocation) ?: return null

            for (name in segments.subList(1, segments.size)) {
                if (classifier !is ab.e_2) return null
                val innerScope = classifier.m0()
                classifier = innerScope.e(name as zb.f_2, lookupLocation) as? ab.e_2 ?: return null
            }

            return classifier
        }

        /**
         * When the lookup returns null, falls back to notFoundClasses.o with a value built from
         * classId, so the non-null return type holds.
         */
        @JvmStatic
        fun getClassOrNotFound(module: ab.A_2, classId: zb.b_2, notFoundClasses: C6.B_2): ab.e_2 {
            return findClassByClassId(module, classId)
                ?: notFoundClasses.o(classId, ac.l_2.P0(ac.l_2.N0(ac.l_2.L0(classId, ab.q_2.C), ab.r_2.v)))
        }

        @JvmStatic
        fun getBuiltIns(type: Qb.v_2): Xa.h {
            val builtIns = type.C0().m()
            return builtIns
        }

        /**
         * Looks up the display name for number through ContactsContract.PhoneLookup, which matches
         * phone numbers rather than exact text. Returns null for a null number. Returns an empty
         * string when no row matches or the query throws, for example a SecurityException without
         * the contacts permission. Otherwise returns the stored name, which can itself be null.
         * The cursor is closed on both paths.
         */
        @JvmStatic
        fun getContactName2(context: Context, number: String?): String? {
            if (number == null) return null
            com.bumptech.glide.e_2.s("Zenith_NotificationTTSCoreUtil", "getContactName()")
            val projection = arrayOf("_id", "display_name")
            var contactName: String? = ""
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(
                    Uri.withAppendedPath(
                        ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        Uri.encode(number)
                    ), projection, null, null, null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex("display_name")
                    if (nameIndex != -1) {
                        contactName = cursor.getString(nameIndex)
                    }
                }
                cursor?.close()
            } catch (e: Exception) {
                cursor?.close()
            }
            return contactName
        }

        /**
         * Drops every - and + and puts a space after each remaining character, giving one spoken
         * token per character. +1-555 becomes 1 5 5 5 with a trailing space, and spaces or
         * parentheses are kept, each also followed by a space.
         */
        @JvmStatic
        fun formatPhoneNumberForSpeech(phoneNumber: String): String {
            com.bumptech.glide.e_2.s("Zenith_NotificationTTSCoreUtil", "arrangeCaller()")
            val sb = StringBuilder()
            for (i in phoneNumber.indices) {
                if (phoneNumber[i] != '-' && phoneNumber[i] != '+') {
                    sb.append(phoneNumber[i])
                    sb.append(' ')
                }
            }
            return sb.toString()
        }

        /**
         * Creates the shared BudsLogManager on first use with Application.instance. A second null
         * check inside the class lock makes two racing callers create only one instance.
         */
        @JvmStatic
        fun getLogManagerInstance(): BudsLogManager? {
            if (BudsLogManager.instance == null) {
                synchronized(BudsLogManager::class.java) {
                    if (BudsLogManager.instance == null) {
                        BudsLogManager.instance = BudsLogManager(Application.instance)
                    }
                }
            }
            return BudsLogManager.instance
        }

        /**
         * Returns the same type object when type.l() and newAnnotations are both empty. Otherwise
         * the K0() form gets a value from Qb.c_2.q, built from t0() and newAnnotations.
         */
        @JvmStatic
        fun withAnnotations(type: Qb.v_2, newAnnotations: bb.h): Qb.v_2 {
            return when {
                type.l().isEmpty() && newAnnotations.isEmpty() -> type
                else -> type.K0().N0(Qb.c_2.q(type.t0(), newAnnotations))
            }
        }

        /**
         * For a Qb.q_2, its two bounds u and v are handled separately; for a Qb.z_2, the type
         * itself is handled. A part is rebuilt by Qb.c_2.p, with one Qb.E_2 per entry of its
         * C0().q(), only when that list is non-empty and C0().o() is not null. Any other unwrapped
         * kind throws Ab.M_2, and the result goes with the unwrapped type to Qb.c_2.g.
         */
        @JvmStatic
        fun flexibleBoundsOf(type: Qb.v_2): Qb.Z_2 {
            val unwrapped = type.K0()

            val replaced: Qb.Z_2 = when (unwrapped) {
                is Qb.q_2 -> {
                    var lowerBound = unwrapped.u
                    if (lowerBound.C0().q().isNotEmpty() && lowerBound.C0().o() != null) {
                        lowerBound = Qb.c_2.p(lowerBound, lowerBound.C0().q().map { Qb.E_2(it as ab.U_2) }, null, 2)
                    }
                    var upperBound = unwrapped.v
                    if (upperBound.C0().q().isNotEmpty() && upperBound.C0().o() != null) {
                        upperBound = Qb.c_2.p(upperBound, upperBound.C0().q().map { Qb.E_2(it as ab.U_2) }, null, 2)
                    }
                    Qb.d.j(lowerBound, upperBound)
                }

                is Qb.z_2 -> {
                    if (unwrapped.C0().q().isNotEmpty() && unwrapped.C0().o() != null) {
                        Qb.c_2.p(unwrapped, unwrapped.C0().q().map { Qb.E_2(it as ab.U_2) }, null, 2)
                    } else {
                        unwrapped
                    }
                }

                else -> throw Ab.M_2(16, false)
            }
            return Qb.c_2.g(replaced, unwrapped)
        }

        @JvmStatic
        fun toCapturedType(type: Qb.v_2): Qb.O_2 {
            return Qb.O_2(type)
        }

        /**
         * Same body as startFumoIdle: logs an empty line and passes CHECK_CURRENT_STATUS to d.g.
         * Called after every reportFumoFailure and when the copy retry count reaches 3.
         */
        @JvmStatic
        fun runFumoStep() {
            logging.AppLog.info("")
            com.bumptech.glide.d.g(app.update.UpdateState.CHECK_CURRENT_STATUS)
        }

        /**
         * Collections of zero or one member come back unchanged. For larger ones, each pass takes
         * the queue head and asks Cb.o_2.g for its group, collecting conflicts through a Cb.p_2
         * callback; a lone member with no conflicts is added directly. Otherwise Cb.o_2.s picks
         * one handle, and each group member for which Cb.o_2.k returns false against it is added
         * as a conflict. The conflicts go into the result before the picked handle.
         */
        @JvmStatic
        fun groupOverridableMembers(membersForThisName: Collection<*>, descriptorByHandle: Ka.k_2<Any?, *>): Collection<*> {
            if (membersForThisName.size <= 1) {
                return membersForThisName
            }

            val queue = LinkedList<Any?>(membersForThisName)
            val result = Zb.g_2<Any?>()
            while (queue.isNotEmpty()) {
                val first = queue.first()
                val conflictedHandles = Zb.g_2<Any?>()

                val overridableGroup = Cb.o_2.g(first, queue, descriptorByHandle, Cb.p_2(0, conflictedHandles))
                if (overridableGroup.size == 1 && conflictedHandles.isEmpty()) {
                    result.add(overridableGroup.single())
                    continue
                }

                val mostSpecific = Cb.o_2.s(overridableGroup, descriptorByHandle)
                val mostSpecificDescriptor = descriptorByHandle.p(mostSpecific) as ab.b_2
                for (member in overridableGroup) {
                    if (!Cb.o_2.k(mostSpecificDescriptor, descriptorByHandle.p(member) as ab.b_2)) {
                        conflictedHandles.add(member)
                    }
                }
                if (conflictedHandles.isNotEmpty()) {
                    result.addAll(conflictedHandles)
                }
                result.add(mostSpecific)
            }

            return result
        }
        /**
         * Prepended to the AppUtils tag used by logValue and checkItem. As a mutable static field,
         * callers can change it at runtime.
         */
        @JvmField
        var logTagPrefix: String = ""

        /**
         * Adds the actions in the order given, and leaves the filter unchanged when none are
         * passed.
         */
        @JvmStatic
        fun addActions(filter: android.content.IntentFilter, vararg actions: String) {
            for (action in actions) {
                filter.addAction(action)
            }
        }

        // One byte setting sent to the earbuds: the message id and its value.
        @JvmStatic
        fun sendSppCommand(msgId: Byte, value: Byte, service: com.samsung.accessory.hearablemgr.core.service.CoreService) {
            service.sendSppMessage(app.message.DiagnosticsMsgNoiseControl(msgId, value, 4, 0.toByte()))
        }

        /**
         * Logs prefix plus action under tag and returns action unchanged, so the call can wrap an
         * expression; a null action is logged as the text null.
         */
        @JvmStatic
        fun logAndGetAction(prefix: String, action: String?, tag: String, intent: Intent): String? {
            Log.d(tag, prefix + action)
            return action
        }

        /**
         * Built by string concatenation, so a null value appears as null in the message.
         */
        @JvmStatic
        fun logValue(value: Any?, prefix: String) {
            Log.d(logTagPrefix + "AppUtils", prefix + value)
        }

        /**
         * State 0 maps to the text null, and any other value to STATE_ plus the number: 3 gives
         * STATE_3 and -1 gives STATE_-1.
         */
        @JvmStatic
        fun describeState(state: Int): String = if (state == 0) "null" else "STATE_$state"

        // Used where a list must be empty: a first element is reported before the caller throws.
        @JvmStatic
        fun checkItem(item: Any?) {
            Log.e(logTagPrefix + "AppUtils", "unexpected element : $item")
        }

        /**
         * Returns the same builder, so calls can be chained.
         */
        @JvmStatic
        fun appendAll(sb: StringBuilder, first: Any?, second: Any?): StringBuilder = sb.append(first).append(second)

        /**
         * Returns the whole builder content, including anything already in sb, not just the two
         * values. With sb holding x, the values 1 and 2 give x1 2.
         */
        @JvmStatic
        fun join(sb: StringBuilder, first: Any?, second: Any?): String = sb.append(first).append(" ").append(second).toString()
    }

}
