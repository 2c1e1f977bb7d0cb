package com.samsung.accessory.hearablemgr.core.searchable.view;

import android.content.Context;

/**
 * What the search result rows report back to the search screen.
 */
public interface SearchViewsHelperInterface {
    void saveSearchQuery(String query);

    void onTouchListener();

    void openRootActivityItem(Context context, String activity, int category, String clickId);
}
