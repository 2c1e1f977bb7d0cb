/*
 * Each progress change writes the level into the activity's settings field chosen by key, sets the
 * matching layout's content description and then triggers the debouncer; the start and stop of a
 * touch do nothing.
 */
package seekbar;

import androidx.appcompat.widget.SeslSeekBar;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeSoundActivity;

import widget.SeekBarListener;

/**
 * One seek bar of the customize sound screen, named by its key: the new level goes into the
 * settings and reaches the earbuds through the screen's debouncer.
 */
public final class SeekBarTrackingListener implements SeekBarListener {
    public final CustomizeSoundActivity activity;
    public final String key;

    /**
     * key must not be null, because switching on a null String throws a NullPointerException in
     * onProgressChanged.
     */
    public SeekBarTrackingListener(CustomizeSoundActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onStartTrackingTouch(SeslSeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeslSeekBar seekBar, int progress) {
        EarBudsInfo settings = activity.settings;
        // Any key other than the three listed falls to default and sets the noise reduction level.
        switch (key) {
            case "seek_bar_ambient_level_left":
                settings.ambientLevelLeft = progress;
                // The description is one more than the progress, so progress 0 reads "1" and
                // progress 4 reads "5".
                activity.ambientLeftLayout.setContentDescription("" + (progress + 1));
                // Only the two ambient level bars refresh a seek bar warning; tone and noise
                // reduction do not.
                activity.updateSeekBarWarning(activity.seekBarAmbientLeft);
                break;
            case "seek_bar_ambient_level_right":
                settings.ambientLevelRight = progress;
                activity.ambientRightLayout.setContentDescription("" + (progress + 1));
                activity.updateSeekBarWarning(activity.seekBarAmbientRight);
                break;
            case "seek_bar_ambient_sound_tone":
                settings.ambientSoundTone = progress;
                activity.toneLayout.setContentDescription("" + (progress + 1));
                break;
            default:
                settings.noiseReductionLevel = progress;
                activity.noiseReductionLayout.setContentDescription("" + (progress + 1));
                break;
        }
        // Runs after every branch, so every change, whatever its key, triggers the debouncer once.
        activity.debouncer.trigger();
    }

    @Override
    public void onStopTrackingTouch(SeslSeekBar seekBar) {
    }
}
