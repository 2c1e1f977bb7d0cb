package com.samsung.accessory.hearablemgr.core.searchable.view;

import android.view.View;

import java.util.List;

/**
 * One category of search results: it takes the rows found for a query, builds its view data for
 * the query and makes the view the result screen shows.
 */
public interface SearchView {
    void setData(List dataListFromSql);

    void createData(String queryFilter);

    View createView();
}
