package com.samsung.accessory.hearablemgr.core.searchable.view;

import android.view.View;

/**
 * One category's result view on the search screen; the category also orders the list.
 */
public class ViewData {
    private final View mView;
    private final int mViewCategory;

    public ViewData(View view, int viewCategory) {
        mView = view;
        mViewCategory = viewCategory;
    }

    public View getView() {
        return mView;
    }

    public int getViewCategory() {
        return mViewCategory;
    }
}
