/*
 * Handles TextToSpeech initialization for an AlarmQueue. It clears the queue's initializing flag
 * and, on success, fills in the notification language preference from the engine's default voice
 * when none is stored yet. It then asks the queue to start speaking, passing on the speakOnInit
 * flag given at construction.
 */
package app.callstate;

import app.prefs.BaseScreen;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import app.bluetooth.manager.AppUtils;
import app.log.Logger2;

import com.bumptech.glide.e_2;

import java.util.Locale;

public final class PreferenceTtsInitListener implements TextToSpeech.OnInitListener {
    public final AlarmQueue service;
    public final boolean speakOnInit;

    public PreferenceTtsInitListener(final AlarmQueue service, final boolean speakOnInit) {
        this.service = service;
        this.speakOnInit = speakOnInit;
    }

    @Override
    public final void onInit(final int status) {
        Logger2.logValue("mTTS onInit() ", "Zenith_NotificationTTSCore", status);
        // Cleared before the status check, so a failed init also leaves the queue no longer
        // initializing.
        this.service.initializing = false;

        // 0 is TextToSpeech.SUCCESS; on any other status only the failure is reported and nothing
        // is spoken.
        if (status == 0) {
            // An existing language preference is never overwritten. Only the language code is
            // stored, e.g. "en" from an en_US voice.
            if (BaseScreen.getStringPreference("preference_notification.language", null) == null) {
                if (this.service.tts != null) {
                    final Locale locale = AppUtils.getDefaultVoiceLocale(this.service.tts);
                    e_2.s("Zenith_NotificationTTSCore",
                            "onInit():getTTSLanguage(mTTS) = " + locale
                    );
                    if (locale != null) {
                        e_2.s("Zenith_NotificationTTSCore",
                                "onInit():locale.getLanguage() = " + locale.getLanguage()
                        );
                        BaseScreen.putStringPreference("preference_notification.language",
                                locale.getLanguage()
                        );
                    } else {
                        Log.e("Zenith_NotificationTTSCore", "onInit():locale is null");
                    }
                }
            }
            // Speaking needs a live tts; with it null, nothing follows the preference step.
            if (this.service.tts != null) {
                this.service.startSpeaking(this.speakOnInit);
                return;
            }
        } else {
            e_2
                    .s("Zenith_NotificationTTSCore", "onInit(), Could not initialize TextToSpeech.");
        }
    }
}
