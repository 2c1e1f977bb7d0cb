package ui;

import android.content.Intent;
import android.view.View;

import android.widget.ProgressBar;

import com.samsung.accessory.hearablemgr.module.hearingtest.HearingTestActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.CustomizeSoundActivity;

/**
 * The buttons of the customize sound screen: 0 and 1 step the right ambient level down and up,
 * 3 and 4 the noise reduction level, 6 and 7 the left ambient level; 2 flips conversation boost
 * and 5 opens the hearing test.
 */
public final class SoundClickListener implements View.OnClickListener {
    public final CustomizeSoundActivity activity;
    public final int kind;

    public SoundClickListener(CustomizeSoundActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                step(activity.seekBarAmbientRight, -1);
                return;
            case 1:
                step(activity.seekBarAmbientRight, 1);
                return;
            case 2:
                activity.conversationBoostSwitch.toggle();
                return;
            case 3:
                step(activity.seekBarNoiseReduction, -1);
                return;
            case 4:
                step(activity.seekBarNoiseReduction, 1);
                return;
            case 5:
                if (activity.isHearingTestEnabled()) {
                    activity.startActivity(new Intent(activity, HearingTestActivity.class));
                }
                return;
            case 6:
                step(activity.seekBarAmbientLeft, -1);
                return;
            default:
                step(activity.seekBarAmbientLeft, 1);
                return;
        }
    }

    /**
     * Moves the bar one step, kept within 0..max.
     */
    public static void step(ProgressBar seekBar, int delta) {
        seekBar.setProgress(Math.max(0, Math.min(seekBar.getMax(), seekBar.getProgress() + delta)));
    }
}
