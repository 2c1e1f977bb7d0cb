// Stand-in for com.google.android.material.appbar.model.view.BasicViewPagerAppBarView, outside code that no registry here serves: a paging app bar view with a page indicator that follows the selected page; a deleted page is left by moving to its neighbour and its indicator dot removed.
package com.google.android.material.appbar.model.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import indicator.AppBarIndicator;

public class BasicViewPagerAppBarView extends ViewPagerAppBarView {
    public boolean isDeleteAnimatorRunning;
    private final AppBarIndicator indicator;

    public BasicViewPagerAppBarView(Context context) {
        this(context, null);
    }

    public BasicViewPagerAppBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new AppBarIndicator(context);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        getViewpager().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (isDeleteAnimatorRunning) {
                    return;
                }
                RecyclerView.Adapter adapter = getViewpager().getAdapter();
                indicator.setPageCount(adapter == null ? 0 : adapter.getItemCount());
                indicator.setSelectedPosition(position);
            }
        });
    }

    public static void a(BasicViewPagerAppBarView appBarView, int position) {
        appBarView.getViewpager().setCurrentItem(position, false);
    }

    public AppBarIndicator getIndicator() {
        return indicator;
    }

    public void moveNextAndRemove(ViewPager2 viewPager, int position) {
        if (viewPager.getCurrentItem() == position) {
            viewPager.setCurrentItem(position > 0 ? position - 1 : position + 1, true);
        }
    }

    public void removeIndicator(int position) {
        if (position >= 0 && position < indicator.indicatorViews.size()) {
            indicator.removeView(indicator.indicatorViews.remove(position));
            indicator.setSelectedPosition(Math.max(0, Math.min(position, indicator.indicatorViews.size() - 1)));
        }
        isDeleteAnimatorRunning = false;
    }
}
