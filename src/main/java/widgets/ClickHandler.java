package widgets;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutmenu.DoubleTapSideActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.EnhancementAmbientVolumeActivity;

/**
 * Type 16 pauses or resumes the animation of a DoubleTapSideActivity; any other type flips the
 * extra ambient switch of an EnhancementAmbientVolumeActivity, so its whole row acts as the switch.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 16: {
                DoubleTapSideActivity activity = (DoubleTapSideActivity) target;
                if (activity.isAnimationPaused) {
                    activity.animationView.e();
                    activity.isAnimationPaused = false;
                } else {
                    activity.animationView.a();
                    activity.isAnimationPaused = true;
                }
                activity.updateAccessibility();
                return;
            }
            default: {
                EnhancementAmbientVolumeActivity activity = (EnhancementAmbientVolumeActivity) target;
                activity.extraAmbientSwitch.setChecked(!activity.extraAmbientSwitch.isChecked());
                return;
            }
        }
    }
}
