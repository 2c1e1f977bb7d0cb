/*
 * Animator listener for a page-delete animation. When the animation ends, it asks the app bar view
 * to move the pager on and remove the page at position, then to remove the indicator item at the
 * same position. The start, repeat and cancel callbacks only pass the animator to i_2.f.
 */
package app.ui.handlers;

import La.i_2;

import android.animation.Animator;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.model.view.BasicViewPagerAppBarView;

public final class IndicatorAnimatorListener implements Animator.AnimatorListener {
    public final BasicViewPagerAppBarView appBarView;
    public final ViewPager2 viewPager;
    public final int position;

    public IndicatorAnimatorListener(BasicViewPagerAppBarView appBarView, ViewPager2 viewPager, int position) {
        this.appBarView = appBarView;
        this.viewPager = viewPager;
        this.position = position;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        i_2.f(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        i_2.f(animator, "animation");
        BasicViewPagerAppBarView appBarView = this.appBarView;
        ViewPager2 viewPager = this.viewPager;
        int position = this.position;
        // The pager step runs before the indicator removal, and both use the position captured
        // when the listener was built. Animator also calls onAnimationEnd after a cancel, so a
        // cancelled animation still removes the page.
        appBarView.moveNextAndRemove(viewPager, position);
        appBarView.removeIndicator(position);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        i_2.f(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        i_2.f(animator, "animation");
    }
}
