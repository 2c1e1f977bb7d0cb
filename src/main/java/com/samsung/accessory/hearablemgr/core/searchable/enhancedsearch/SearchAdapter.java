package com.samsung.accessory.hearablemgr.core.searchable.enhancedsearch;

/**
 * Gives the text of an item that a fuzzy search scores against the query.
 */
public interface SearchAdapter<T> {
    String convertToString(T item);
}
