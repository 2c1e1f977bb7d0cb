package widget;

import androidx.appcompat.widget.SeslSeekBar;

/**
 * Told by a SeslSeekBar when a touch starts and stops and when its progress changes.
 */
public interface SeekBarListener {
    void onStartTrackingTouch(SeslSeekBar seekBar);

    void onProgressChanged(SeslSeekBar seekBar, int progress);

    void onStopTrackingTouch(SeslSeekBar seekBar);
}
