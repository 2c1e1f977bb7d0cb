/*
 * Inserts the ambient-sound row from SearchScreen into the index, then relies on
 * SearchScreen.assertListed to search for "ambient" and expect "Ambient sound" to be shown.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view;

import com.samsung.accessory.hearablemgr.core.searchable.StartupIndex;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchProviderOperationHelper;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchResultTypedQueryTest {
    // A search typed into the app's search screen lists the matching setting.
    @Test
    public void searchListsTheMatchingSetting() throws Exception {
        StartupIndex.await();
        // Only this one row is inserted; any matching rows already indexed at start do not affect
        // the assertion.
        SearchProviderOperationHelper.getInstance().bulkInsert(Collections.singletonList(SearchScreen.ambientSetting()));

        SearchScreen.assertListed("ambient", "Ambient sound");
    }
}
