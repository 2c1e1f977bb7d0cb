/*
 * One animation listener serves two screens, and the mode picks which view to reveal when an
 * animation starts. The target must be a YouAreAllSetActivity for mode 0 and a TermsChinaPresenter
 * for any other mode, or the cast fails.
 */
package app.setupwizard2;

import android.view.View;
import android.view.animation.Animation;

import app.setupwizard.TermsChinaPresenter;
import app.ui.BaseAnimationListener;

import com.samsung.accessory.hearablemgr.module.setupwizard.YouAreAllSetActivity;

public final class AnimationStartListener extends BaseAnimationListener {
    public final int mode;
    public final Object target;

    public AnimationStartListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                ((YouAreAllSetActivity) target).textComplete.setVisibility(View.VISIBLE);
                break;
            // Every mode other than 0 reaches this branch.
            default:
                ((TermsChinaPresenter) target).controller.showContent();
                break;
        }
    }
}
