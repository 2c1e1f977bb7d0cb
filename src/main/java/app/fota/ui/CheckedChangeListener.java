package app.fota.ui;

import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;

/**
 * Head tracking switch listener of the spatial audio screen; kind 0 is set in onCreate and kind 1
 * after a spatial audio update, and both store the new state.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SpatialAudioActivity activity;
    public final int kind;

    public CheckedChangeListener(SpatialAudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.enableHeadTracking(isChecked);
    }
}
