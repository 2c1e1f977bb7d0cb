/*
 * Process-wide singleton that turns the head tracking audio effect on and off by writing key-value
 * parameter strings to the AudioManager.
 */
package app.sht.audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * Switches the head tracking audio effect and passes its parameters to the audio system.
 */
public class AudioEffectController {
    private static AudioEffectController instance;

    private final AudioManager audioManager;

    private AudioEffectController(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized AudioEffectController getInstance(Context context) {
        if (instance == null) {
            // Keeps only the application context, so the singleton does not hold on to an activity
            // passed in.
            instance = new AudioEffectController(context.getApplicationContext());
        }
        return instance;
    }

    public void enable() {
        setParameter("g_effect_headtracking_fx;enable=1");
    }

    public void disable() {
        setParameter("g_effect_headtracking_fx;enable=0");
    }

    public void setParameter(String parameter) {
        // If there is no audio service, the parameter is dropped without any error.
        if (audioManager != null) {
            audioManager.setParameters(parameter);
        }
    }
}
