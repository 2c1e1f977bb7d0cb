package com.bumptech.glide;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;

/**
 * The sound balance bar of the hearing enhancements screen (kind 12, target the activity): the
 * balance tone plays while the bar is dragged, and each change is stored and sent after the
 * activity's short delay.
 */
public class g_2 implements SeekBar.OnSeekBarChangeListener {
    public final int t;
    public final Object u;

    public g_2(int kind, Object target) {
        this.t = kind;
        this.u = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        HearingEnhancementsActivity activity = (HearingEnhancementsActivity) u;
        activity.seekBarLayout.setContentDescription(activity.getSeekBarDescription());
        if (fromUser && progress != activity.lastProgress) {
            activity.lastProgress = progress;
            activity.settings.soundBalance = progress;
            activity.seekBarDelay.trigger();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        HearingEnhancementsActivity activity = (HearingEnhancementsActivity) u;
        activity.lastProgress = seekBar.getProgress();
        MediaPlayer player = activity.balanceMediaPlayer;
        if (player != null && activity.audioManager.requestAudioFocus(activity.audioFocusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            player.start();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        HearingEnhancementsActivity activity = (HearingEnhancementsActivity) u;
        MediaPlayer player = activity.balanceMediaPlayer;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        activity.audioManager.abandonAudioFocus(activity.audioFocusListener);
    }
}
