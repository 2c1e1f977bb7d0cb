/*
 * Reacts to audio focus changes for one of two screens, chosen by type. The fit-test screen stops
 * its test sound on focus loss, while the hearing enhancements screen adjusts its balance
 * MediaPlayer. The focus codes are the AudioManager values: 1 gain, 2 transient gain, -1 loss, -2
 * transient loss, -3 transient loss where ducking is allowed.
 */
package ralvavio.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;

import base.BaseActivity;

import app.log.Logger2;

import com.samsung.accessory.hearablemgr.module.ralvavio.RalvaVioActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;

/**
 * Type 0 treats target as RalvaVioActivity and any other type casts it to
 * HearingEnhancementsActivity. A mismatched target throws ClassCastException.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int type;
    public final BaseActivity target;

    public AudioFocusListener(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        switch (this.type) {
            default:
                Logger2.logValue("onAudioFocusChange : ", "Zenith_HearingEnhancementsActivity", i);
                HearingEnhancementsActivity hearing_enhancement_a = (HearingEnhancementsActivity) target;
                MediaPlayer mediaPlayer = hearing_enhancement_a.balanceMediaPlayer;
                // Nothing happens unless the balance player exists and is playing, so a focus gain
                // after a pause does not resume it.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // -3 ducks both channels to 20% volume, -1 and -2 pause, and 1 restores full
                    // volume; other codes are ignored.
                    if (i != -3) {
                        if (i == -2 || i == -1) {
                            hearing_enhancement_a.balanceMediaPlayer.pause();
                            return;
                        } else if (i == 1) {
                            hearing_enhancement_a.balanceMediaPlayer.setVolume(1.0F, 1.0F);
                            return;
                        } else {
                            return;
                        }
                    }
                    hearing_enhancement_a.balanceMediaPlayer.setVolume(0.2F, 0.2F);
                    return;
                }
                return;

            case 0:
                // Loss codes -1 and -2 stop the test sound, gains 1 and 2 are only logged, and -3
                // or any other code has no effect.
                if (i != -2 && i != -1) {
                    if (i == 1 || i == 2) {
                        Logger2.logValue("onAudioFocusChange : ", "Zenith_RalvaVioActivity", i);
                        return;
                    }

                } else {
                    int code = RalvaVioActivity.INITIAL_STATE;
                    ((RalvaVioActivity) target).stopTestSound();
                }
        }
    }
}
