/*
 * Runs one text-to-speech request on the service's AlarmQueue: mode 0 handles an alarm message,
 * any other mode an incoming-call message. Each path stores the message on the queue first. It
 * then speaks at once if the queue's TextToSpeech engine exists and reports voices. Otherwise it
 * sets initPending, shuts down any old engine and builds a new one with the init listener for that
 * request type.
 */
package app.callstate;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.bumptech.glide.e_2;

public final class TtsRunnable implements Runnable {

    public final NotificationCoreService service;
    public final int kind;
    public final NotificationMessage message;
    public final int mode;

    public TtsRunnable(NotificationCoreService service, int kind, NotificationMessage message, int mode) {
        this.mode = mode;
        this.service = service;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void run() {
        AlarmQueue queue;
        switch (mode) {
            case 0:
                NotificationCoreService service = this.service;
                int ttsKind = this.kind;
                NotificationMessage message = this.message;

                queue = service.alarmQueue;
                // The alarm path needs a queue and kind 0; a missing queue or any other kind only
                // logs the not-idle message.
                if (queue != null && ttsKind == 0) {

                    Context context = service.context;
                    e_2.s("Zenith_NotificationTTSCore", "makeAlarm()");
                    // Storing the message on the queue before speaking keeps it there if the
                    // engine has to be rebuilt below.
                    queue.pendingMessage = message;
                    TextToSpeech textToSpeech = queue.tts;
                    // getVoices returns null when the engine cannot report voices, so that case is
                    // handled like having no engine at all.
                    if (textToSpeech != null && textToSpeech.getVoices() != null) {
                        queue.speakMessage(queue.pendingMessage);
                    } else {
                        // The new engine initialises asynchronously and reports to
                        // alarmInitListener when done.
                        queue.initPending = true;
                        if (textToSpeech != null) {
                            textToSpeech.shutdown();
                        }
                        queue.tts = new TextToSpeech(context, queue.alarmInitListener);
                    }
                } else {
                    e_2.s("Zenith_NotificationCoreService", "alarm, call state is not idle");
                }

                break;

            // Unlike the alarm path, a missing queue or a kind other than 1 is ignored here
            // without a log after the start message.
            default: {
                NotificationCoreService service2 = this.service;
                int ttsKind2 = this.kind;
                NotificationMessage callmessage = this.message;

                e_2.s("Zenith_NotificationCoreService", " mCurCallTTSTh start");
                queue = service2.alarmQueue;
                if (queue != null && ttsKind2 == 1) {

                    Context context2 = service2.context;
                    e_2.s("Zenith_NotificationTTSCore", "makeCall()");
                    // The call message is stored even when the phone is not ringing, but it is
                    // spoken only while callState is 1.
                    queue.pendingCallMessage = callmessage;
                    // 1 means the phone is ringing
                    if (queue.callState != 1) {
                        e_2.s("Zenith_NotificationTTSCore", "mCallState is not ringing");
                    } else {
                        TextToSpeech textToSpeech2 = queue.tts;
                        if (textToSpeech2 != null && textToSpeech2.getVoices() != null) {
                            queue.speakCall(queue.pendingCallMessage);
                        } else {
                            // Same rebuild as the alarm path, except that the new engine reports
                            // to callInitListener.
                            queue.initPending = true;
                            if (textToSpeech2 != null) {
                                textToSpeech2.shutdown();
                            }
                            queue.tts = new TextToSpeech(context2, queue.callInitListener);
                        }
                    }
                }
                break;
            }
        }
    }
}
