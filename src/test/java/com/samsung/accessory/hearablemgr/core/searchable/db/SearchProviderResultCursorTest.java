/*
 * Inserts three settings rows through the helper's bulkInsert, queries the result cursor with the
 * prefix "ambi", and counts rows by title. One row holds a word starting with the prefix in its
 * title, one holds it only in its subtext, and the third holds none, so it must never appear.
 */
package com.samsung.accessory.hearablemgr.core.searchable.db;

import com.samsung.accessory.hearablemgr.core.searchable.StartupIndex;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchProviderResultCursorTest {
    // The result cursor holds the settings whose title or subtext starts a word with the query.
    @Test
    public void resultCursorHoldsSettingsMatchingTheQuery() throws Exception {
        SearchProviderOperationHelper helper = SearchProviderOperationHelper.getInstance();
        StartupIndex.await();
        // Rows come from the item factory in SearchContentProviderIndexTest; "Touch controls" can
        // match only through its subtext "Ambient sound on touch and hold".
        helper.bulkInsert(Arrays.asList(
                SearchContentProviderIndexTest.item("Ambient sound", "Hear your surroundings", "layout_ambient"),
                SearchContentProviderIndexTest.item("Equalizer", "Bass boost", "layout_equalizer"),
                SearchContentProviderIndexTest.item("Touch controls", "Ambient sound on touch and hold", "layout_touch")));

        int found = 0;
        try (Cursor cursor = helper.getSearchResultCursor("ambi")) {
            while (cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                // Only the two expected titles are counted, so other indexed rows may appear in
                // the cursor. The test fails if either expected title is missing or if Equalizer
                // shows up.
                if (title.equals("Ambient sound") || title.equals("Touch controls")) {
                    found++;
                }
                assertFalse(title.equals("Equalizer"));
            }
        }
        assertEquals(2, found);
    }
}
