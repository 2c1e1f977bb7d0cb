package com.samsung.accessory.hearablemgr.core.searchable.view;

/**
 * What the recent-search list tells its screen.
 */
public interface OnClickSearchHistoryItem {
    void onClick(String query);

    void searchHistoryIsEmpty(boolean isEmpty);

    void removeFromHistory(String query);

    void onTouchListener();
}
