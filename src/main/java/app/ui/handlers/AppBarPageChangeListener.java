/*
 * Forwards ViewPager2 page selections to the app bar view's indicator so that its selected
 * position follows the current page.
 */
package app.ui.handlers;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.model.view.BasicViewPagerAppBarView;

import indicator.AppBarIndicator;

public final class AppBarPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BasicViewPagerAppBarView appBarView;

    public AppBarPageChangeListener(BasicViewPagerAppBarView appBarView) {
        this.appBarView = appBarView;
    }

    // Keeps the indicator in sync with the selected page unless a delete animation is running
    @Override
    public final void onPageSelected(int position) {
        BasicViewPagerAppBarView appBarView = this.appBarView;
        // Selections during a delete animation are dropped; IndicatorAnimatorListener moves the
        // pager and removes the indicator item when that animation ends.
        if (appBarView.isDeleteAnimatorRunning) {
            return;
        }
        AppBarIndicator indicator = appBarView.getIndicator();
        // When the view has no indicator, the selection is ignored.
        if (indicator != null) {
            indicator.setSelectedPosition(position);
        }
    }
}
