package tips;

import androidx.viewpager2.widget.ViewPager2;

import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;

/**
 * Kind 0 keeps the tips screen's page indicator on the selected tip and, once scrolling stops on
 * one of the two wrap-around copies, jumps without animation to the tip it copies.
 */
public final class TipsPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final TipsAndUserManualActivity activity;

    public TipsPageChangeListener(int kind, TipsAndUserManualActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind != 0) {
            return;
        }
        int last = activity.adapter.fragments.size() - 1;
        activity.pageIndicator.setPage(position == 0 ? last - 1 : position == last ? 1 : position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (kind != 0 || state != ViewPager2.SCROLL_STATE_IDLE) {
            return;
        }
        int position = activity.viewPager.getCurrentItem();
        int last = activity.adapter.fragments.size() - 1;
        if (position == 0) {
            activity.viewPager.c(last - 1, false);
        } else if (position == last) {
            activity.viewPager.c(1, false);
        }
    }
}
