package featurelisteners;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.advancedfeature.AdvancedFeatureActivity;

/**
 * A tap on a row of the advanced features screen flips the row's switch; the switch's own
 * listener applies the change. Kind 0 is neck stretch, 1 in-ear detection, 2 ambient sound
 * during calls.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final AdvancedFeatureActivity activity;
    public final int kind;

    public ActionClickListener(AdvancedFeatureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.neckStretchSwitch.toggle();
                return;
            case 1:
                activity.inEarDetectionSwitch.toggle();
                return;
            default:
                activity.ambientSoundSwitch.toggle();
                return;
        }
    }
}
