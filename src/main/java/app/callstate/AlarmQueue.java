/*
 * Queues notification messages and reads them aloud through one TextToSpeech engine that is
 * created lazily and can be released and built again. Messages added with enqueue are spoken in
 * arrival order by startSpeaking once the engine exists and is not still initializing; start
 * either creates the engine, handing its flush flag to the init listener, or speaks at once.
 * Alarms and calls bypass the queue through speakAlarm and speakCall, which fall back to the
 * stored pending message when given null. The speaking methods share the tts field and return
 * quietly while it is null.
 */
package app.callstate;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedList;

/**
 * Reads notification messages aloud through the phone's text-to-speech engine: queued messages in
 * order, and an alarm or a ringing call as it comes.
 */
public final class AlarmQueue {

    private static final String TAG = "Zenith_NotificationTTSCore";

    public final Context context;
    public TextToSpeech tts;
    /**
     * Set from engine creation until releaseTts; while it is set, start does nothing, so nothing
     * is spoken before the engine is ready.
     */
    public boolean initializing;
    public boolean initPending;
    // The phone's call state (1 while ringing).
    public int callState;

    public NotificationMessage alarmType;
    public NotificationMessage callType;
    public NotificationMessage pendingMessage;
    public NotificationMessage pendingCallMessage;
    public final LinkedList<NotificationMessage> messages = new LinkedList<>();

    public final TextToSpeech.OnInitListener alarmInitListener = new TtsInitListener(this, 0);
    public final TextToSpeech.OnInitListener callInitListener = new TtsInitListener(this, 1);

    public AlarmQueue(Context context) {
        this.context = context;
    }

    public void enqueue(NotificationMessage message) {
        messages.add(message);
    }

    public int getCount() {
        return messages.size();
    }

    public void start(Context context, boolean flush) {
        if (tts == null) {
            initTts(context, flush);
        } else if (!initializing) {
            startSpeaking(flush);
        }
    }

    public void initTts(Context context, boolean speakOnInit) {
        Log.i(TAG, "initTts()");
        initializing = true;
        // The engine reports readiness asynchronously, through a listener built with speakOnInit.
        tts = new TextToSpeech(context, new PreferenceTtsInitListener(this, speakOnInit));
    }

    public void refresh(Context context, boolean speakOnInit) {
        releaseTts();
        initTts(context, speakOnInit);
    }

    public void releaseTts() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        initializing = false;
    }

    // Speaks every queued message in order; flush drops what the engine was still saying.
    public void startSpeaking(boolean flush) {
        if (tts == null) {
            return;
        }
        // Only the first utterance uses the flush mode, and later ones switch to QUEUE_ADD so they
        // play one after another. With three queued messages and flush true, the first cuts off
        // current speech and the other two follow it.
        int mode = flush ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD;
        NotificationMessage message;
        while ((message = messages.poll()) != null) {
            speak(message, mode);
            mode = TextToSpeech.QUEUE_ADD;
        }
    }

    public void stopSpeaking(boolean clear) {
        if (tts != null) {
            tts.stop();
        }
        if (clear) {
            messages.clear();
        }
    }

    public boolean isSpeaking() {
        return tts != null && tts.isSpeaking();
    }

    public void stop(Context context, boolean release) {
        // The queue is always cleared; release also shuts the engine down, so the next start
        // builds a new one.
        stopSpeaking(true);
        if (release) {
            releaseTts();
        }
    }

    public void stop(boolean release) {
        stop(context, release);
    }

    public void speakMessage(NotificationMessage message) {
        initPending = false;
        speak(message, TextToSpeech.QUEUE_ADD);
    }

    public void speakAlarm(NotificationMessage message) {
        speakMessage(message != null ? message : pendingMessage);
    }

    // A call is read only while the phone rings.
    public void speakCall(NotificationMessage message) {
        initPending = false;
        if (callState != 1) {
            Log.i(TAG, "speakCall() : not ringing");
            return;
        }
        // QUEUE_FLUSH cuts off whatever is being read, so the caller is heard at once.
        speak(message != null ? message : pendingCallMessage, TextToSpeech.QUEUE_FLUSH);
    }

    private void speak(NotificationMessage message, int queueMode) {
        if (tts == null || message == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        // Non-blank parts are joined with ", ": an app name "Mail", a blank title and a message
        // "Hi" give "Mail, Hi"; when every part is blank nothing is spoken.
        for (String part : new String[]{message.appName, message.title, message.message}) {
            if (!TextUtils.isEmpty(part) && !TextUtils.isEmpty(part.trim())) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(part);
            }
        }
        if (text.length() > 0) {
            // The message's post time serves as the utterance id.
            tts.speak(text.toString(), queueMode, null, String.valueOf(message.when));
        }
    }
}
