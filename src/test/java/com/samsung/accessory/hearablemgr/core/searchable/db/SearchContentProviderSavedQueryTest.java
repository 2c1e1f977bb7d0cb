/*
 * Drives the search helper singleton directly: it inserts three saved queries, reads the
 * saved-query cursor into a list of query strings, and compares that list with the expected order.
 * The repeated "noise" insert is what checks both de-duplication and reordering.
 */
package com.samsung.accessory.hearablemgr.core.searchable.db;

import com.samsung.accessory.hearablemgr.core.searchable.StartupIndex;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.samsung.accessory.hearablemgr.core.searchable.model.SavedQueryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchContentProviderSavedQueryTest {
    // Recent searches come back newest first, and searching again for a query moves it to the top
    // instead of listing it twice.
    @Test
    public void repeatedQueryMovesToTheTopOfRecentSearchesOnce() throws Exception {
        SearchProviderOperationHelper helper = SearchProviderOperationHelper.getInstance();
        StartupIndex.await();
        // The third insert repeats the first query, and each timestamp is taken at insert time, so
        // the expected list holds two entries, noise then bass, not three.
        for (String query : new String[]{"noise", "bass", "noise"}) {
            helper.insertSavedQueryItem(new SavedQueryItem(query, System.currentTimeMillis(), 1001));
        }

        List<String> recent = new ArrayList<>();
        // try-with-resources closes the cursor once every row has been read.
        try (Cursor cursor = helper.getSavedQueryResultCursor()) {
            while (cursor.moveToNext()) {
                recent.add(cursor.getString(cursor.getColumnIndex(SearchContract.SavedQueriesEntry.COLUMN_QUERY)));
            }
        }
        assertEquals(Arrays.asList("noise", "bass"), recent);
    }
}
