/*
 * Receives audio focus changes and only logs the new focus value; no playback or other state is
 * changed.
 */
package app.callstate;

import android.media.AudioManager;

import app.log.Logger2;

public final class NotificationFocusListener implements AudioManager.OnAudioFocusChangeListener {
    private static final String TAG = "Zenith_NotificationTTSCore";

    @Override
    public final void onAudioFocusChange(final int focus) {
        Logger2.logValue("focus = ", TAG, focus);
    }

}
