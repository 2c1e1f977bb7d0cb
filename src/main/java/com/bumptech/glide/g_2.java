package com.bumptech.glide;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.widget.SeslSeekBar;

import com.samsung.accessory.hearablemgr.module.mainmenu.HearingEnhancementsActivity;

import dialog.DialogListener;
import widget.SeekBarListener;

/**
 * The sound balance bar of the hearing enhancements screen (kind 12, target the activity): the
 * balance tone plays while the bar is dragged, and each change is stored and sent after the
 * activity's short delay. Kind 4 (target an activity) answers the permission dialog: settings
 * opens the app's details page, cancel closes the activity.
 */
public class g_2 implements SeekBarListener, DialogListener {
    public final int t;
    public final Object u;

    public g_2(int kind, Object target) {
        this.t = kind;
        this.u = target;
    }

    @Override
    public void onProgressChanged(SeslSeekBar seekBar, int progress) {
        HearingEnhancementsActivity activity = (HearingEnhancementsActivity) u;
        activity.seekBarLayout.setContentDescription(activity.getSeekBarDescription());
        // The bar does not say who moved it; a value already stored (as set from the settings)
        // is not sent again.
        if (progress != activity.settings.hearingEnhancements) {
            activity.lastProgress = progress;
            activity.settings.hearingEnhancements = progress;
            activity.seekBarDelay.trigger();
        }
    }

    @Override
    public void onStartTrackingTouch(SeslSeekBar seekBar) {
        HearingEnhancementsActivity activity = (HearingEnhancementsActivity) u;
        activity.lastProgress = seekBar.getProgress();
        MediaPlayer player = activity.balanceMediaPlayer;
        if (player != null && activity.audioManager.requestAudioFocus(activity.audioFocusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            player.start();
        }
    }

    @Override
    public void onStopTrackingTouch(SeslSeekBar seekBar) {
        HearingEnhancementsActivity activity = (HearingEnhancementsActivity) u;
        MediaPlayer player = activity.balanceMediaPlayer;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        activity.audioManager.abandonAudioFocus(activity.audioFocusListener);
    }

    @Override
    public void onConfirm() {
        Activity activity = (Activity) u;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        ((Activity) u).finish();
    }
}
