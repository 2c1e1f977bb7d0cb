/*
 * Re-enables the seek bar on the noise control card's holder when an animation ends, after the
 * adapter's default handling. Android's Animator also calls onAnimationEnd after a cancel, so a
 * cancelled animation re-enables the seek bar too.
 */
package app.card.viewholder;

import android.animation.Animator;

import android.animation.AnimatorListenerAdapter;

import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;

public final class NoiseControlsAnimationListener extends AnimatorListenerAdapter {
    public final CardNoiseControls controls;

    public NoiseControlsAnimationListener(CardNoiseControls controls) {
        this.controls = controls;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.controls.mItemViewHolder.noiseControlSeekBar.setEnabledSeekBar(true);
    }
}
