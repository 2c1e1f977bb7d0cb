/*
 * Single TextToSpeech init listener for an AlarmQueue, whose mode picks the follow-up: mode 0
 * speaks the queue's alarmType via speakAlarm, and any other mode speaks its callType via
 * speakCall. Both paths first clear the queue's initializing flag. On success, they store the
 * default voice's language in the notification language preference when none is set yet. On
 * failure nothing is spoken and no preference is written.
 */
package app.callstate;

import app.prefs.BaseScreen;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import app.bluetooth.manager.AppUtils;

import com.bumptech.glide.e_2;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final AlarmQueue service;
    public final int mode;

    /**
     * mode is fixed at construction; only the value 0 is distinct, and every other value, negative
     * or positive, takes the call branch.
     */
    public TtsInitListener(final AlarmQueue service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final void onInit(final int status) {

        switch (this.mode) {
            case 0: {
                final AlarmQueue service = this.service;
                // Cleared before the status check, so even a failed init ends the queue's
                // initializing state.
                service.initializing = false;
                if (status == 0) {
                    // An existing preference wins. A null tts or null locale skips the write, but
                    // speakAlarm still runs afterwards.
                    if (BaseScreen.getStringPreference("preference_notification.language", null) == null) {
                        if (this.service.tts != null) {
                            final Locale locale = AppUtils.getDefaultVoiceLocale(this.service.tts);
                            if (locale != null) {
                                e_2.s("Zenith_NotificationTTSCore",
                                        "initAlarmTTSListener, set Phone TTS Lang = " + locale.getLanguage()
                                );
                                BaseScreen.putStringPreference("preference_notification.language",
                                        locale.getLanguage()
                                );
                            } else {
                                Log.e("Zenith_NotificationTTSCore", "initAlarmTTSListener, locale is null ");
                            }
                        }
                    }
                    // alarmType is read from the queue when the callback fires, not when the
                    // listener was built.
                    this.service.speakAlarm(this.service.alarmType);
                }
                break;
            }
            default: {
                AlarmQueue service;
                service = this.service;
                service.initializing = false;
                if (status == 0) {
                    // Same preference rule as the alarm branch: only an unset language is filled,
                    // and speaking proceeds even if nothing was stored.
                    if (BaseScreen.getStringPreference("preference_notification.language", null) == null) {
                        if (this.service.tts != null) {
                            final Locale locale = AppUtils.getDefaultVoiceLocale(this.service.tts);
                            if (locale != null) {
                                e_2.s("Zenith_NotificationTTSCore",
                                        "initCallTTSListener, set Phone TTS Lang = " + locale.getLanguage()
                                );
                                BaseScreen.putStringPreference("preference_notification.language",
                                        locale.getLanguage()
                                );
                            } else {
                                Log.e("Zenith_NotificationTTSCore", "initCallTTSListener, locale is null ");
                            }
                        }
                    }
                    // callType is read from the queue at callback time, so a later change before
                    // init completes is what gets spoken.
                    this.service.speakCall(this.service.callType);
                }
                break;
            }
        }
    }
}
