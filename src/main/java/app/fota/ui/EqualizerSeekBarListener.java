/*
 * Reacts to an equalizer band's seek bar moving. It gives a haptic tick, turns the progress into a
 * signed level stored on the band holder, and writes that level with its sign to the band's label.
 * Unless the activity's updatingUi flag is set, it then reads the levels of all nine bands into an
 * int array.
 */
package app.fota.ui;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;

import java.util.ArrayList;

import strings.StringUtil;
import android.view.HapticFeedbackConstants;

public final class EqualizerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final EqualizerBandHolder band;
    public final EqualizerActivity activity;

    public EqualizerSeekBarListener(EqualizerBandHolder equalizerBandHolder, EqualizerActivity equalizerActivity) {
        this.band = equalizerBandHolder;
        this.activity = equalizerActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (seekBar != null) {
            seekBar.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
        }
        Log.i("Zenith_EqualizerActivity", "onProgressChanged");
        // progress 0..20 maps to level -10..+10
        int level = i - 10;
        this.band.level = level;
        int layoutDirection = Application.instance.getResources().getConfiguration().getLayoutDirection();
        String str2 = "0";
        // Layout direction 1 is right-to-left; there the sign and the magnitude go to
        // StringUtil.concat as separate parts instead of as a preformatted number.
        if (layoutDirection == 1) {
            if (level > 0) {
                str2 = StringUtil.concat("", "+", level);
            } else if (level < 0) {
                str2 = StringUtil.concat("", "-", level * -1);
            }
        } else {
            // Left-to-right example: progress 13 gives level 3 and the text "+3", progress 7 gives
            // -3 and "-3", and progress 10 keeps "0".
            if (level > 0) {
                str2 = StringUtil.concat("+", level);
            } else if (level < 0) {
                str2 = String.valueOf(level);
            }
            str2 = StringUtil.concat("", str2);
        }
        TextView textView = this.band.label;
        if (textView != null) {
            textView.setText(str2);
        }
        // While the activity's updatingUi flag is set, the loop is skipped; otherwise the bands
        // list needs at least nine entries, or get throws IndexOutOfBoundsException.
        if (!this.activity.updatingUi) {
            int[] iArr = new int[9];
            for (int i4 = 0; i4 < 9; i4++) {
                ArrayList bands = this.activity.bands;
                EqualizerBandHolder equalizerBandHolder = bands != null ? (EqualizerBandHolder) bands.get(i4) : null;
                Integer num2 = equalizerBandHolder != null ? Integer.valueOf(equalizerBandHolder.level) : null;
                iArr[i4] = num2;
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
