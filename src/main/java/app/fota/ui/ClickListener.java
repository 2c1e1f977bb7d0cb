package app.fota.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;

/**
 * Click listener of the spatial audio screen: kind 0 pauses or resumes the animation, kinds 1 and 2
 * (set in onCreate and after a spatial audio update) toggle the head tracking switch from its row.
 */
public final class ClickListener implements View.OnClickListener {
    public final SpatialAudioActivity activity;
    public final int kind;

    public ClickListener(SpatialAudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SpatialAudioActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (activity.suppressAccessibility) {
                    activity.animationView.e();
                    activity.suppressAccessibility = false;
                } else {
                    activity.animationView.a();
                    activity.suppressAccessibility = true;
                }
                activity.updateAccessibilityDelegate();
                return;
            default:
                SwitchCompat headTrackingSwitch = activity.headTrackingSwitch;
                if (headTrackingSwitch != null) {
                    headTrackingSwitch.setChecked(!headTrackingSwitch.isChecked());
                }
        }
    }
}
