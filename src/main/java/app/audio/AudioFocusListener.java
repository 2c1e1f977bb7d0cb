package app.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;

import app.log.Logger2;

import com.samsung.accessory.hearablemgr.module.hearingtest.HearingTestActivity;

/**
 * Follows audio focus for the hearing test tones: a loss (-1, -2, -3) pauses the playing tone,
 * and a gain (1) resumes a tone that was started and is not playing.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final HearingTestActivity activity;

    public AudioFocusListener(HearingTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        Logger2.logValue("onAudioFocusChange : ", "Zenith_HearingTestActivity", focusChange);
        MediaPlayer mediaPlayer = activity.mediaPlayer;
        if (mediaPlayer == null) {
            return;
        }
        if (focusChange < 0) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && activity.musicPlaying && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }
}
