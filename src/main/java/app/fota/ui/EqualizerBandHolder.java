/*
 * Holds one equalizer band's vertical seek bar, its value label and its current level, which
 * EqualizerSeekBarListener sets from the bar's progress.
 */
package app.fota.ui;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.common.ui.VerticalSeekBar;

public final class EqualizerBandHolder {
    public TextView label;
    public int level;
    public VerticalSeekBar seekBar;

    public EqualizerBandHolder(VerticalSeekBar seekBar, TextView label) {
        this.seekBar = seekBar;
        this.label = label;
    }
}
