/*
 * Process-wide singleton that stores the last SPP link state it was given and logs each update.
 */
package app.sht.audio;

import android.content.Context;

import com.samsung.sht.log.ShtLog;

/**
 * Keeps whether the earbuds' SPP link is up (1) or down (0).
 */
public class AudioPathHelper {
    private static AudioPathHelper instance;

    public int sppState;

    /**
     * The context is not used. The first call creates the instance and later calls return it.
     */
    public static synchronized AudioPathHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPathHelper();
        }
        return instance;
    }

    public void updateSppState(int state) {
        ShtLog.i("AudioPathHelper", "updateSppState() : " + state);
        sppState = state;
    }
}
