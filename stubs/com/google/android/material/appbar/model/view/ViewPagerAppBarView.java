// Stand-in for com.google.android.material.appbar.model.view.ViewPagerAppBarView, outside code that no registry here serves: an app bar view that pages through its items in a ViewPager2.
package com.google.android.material.appbar.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerAppBarView extends LinearLayout {
    private final ViewPager2 viewpager;

    public ViewPagerAppBarView(Context context) {
        this(context, null);
    }

    public ViewPagerAppBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewpager = new ViewPager2(context);
        addView(viewpager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ViewPager2 getViewpager() {
        return viewpager;
    }
}
