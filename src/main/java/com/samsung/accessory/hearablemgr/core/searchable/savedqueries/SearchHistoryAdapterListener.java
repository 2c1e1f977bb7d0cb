package com.samsung.accessory.hearablemgr.core.searchable.savedqueries;

import com.samsung.accessory.hearablemgr.core.searchable.model.SavedQueryItem;

import java.util.List;

/**
 * Receives the saved queries each time they have been loaded.
 */
public interface SearchHistoryAdapterListener {
    void displaySavedQuery(List<SavedQueryItem> list);
}
