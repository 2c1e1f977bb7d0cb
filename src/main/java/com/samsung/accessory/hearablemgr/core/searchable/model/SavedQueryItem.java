package com.samsung.accessory.hearablemgr.core.searchable.model;

/**
 * One saved search query (a row of the saved_queries table).
 */
public class SavedQueryItem {
    private final String queryString;
    private final long timestamp;
    private final int viewType;

    public SavedQueryItem(String queryString, long timestamp, int viewType) {
        this.queryString = queryString;
        this.timestamp = timestamp;
        this.viewType = viewType;
    }

    public String getQueryString() {
        return queryString;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getViewType() {
        return viewType;
    }
}
