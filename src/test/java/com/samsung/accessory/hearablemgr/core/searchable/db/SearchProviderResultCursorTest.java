package com.samsung.accessory.hearablemgr.core.searchable.db;

import com.samsung.accessory.hearablemgr.core.searchable.StartupIndex;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;

import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchProviderResultCursorTest {
    private static SearchItem item(String title, String subtext, String clickId) {
        SearchItem item = new SearchItem();
        item.title = title;
        item.subtext = subtext;
        item.path = "Earbuds settings";
        item.fragment = "fragment";
        item.clickId = clickId;
        item.menuType = 1;
        return item;
    }

    // The result cursor holds the settings whose title or subtext starts a word with the query.
    @Test
    public void resultCursorHoldsSettingsMatchingTheQuery() throws Exception {
        SearchProviderOperationHelper helper = SearchProviderOperationHelper.getInstance();
        StartupIndex.await();
        helper.bulkInsert(Arrays.asList(
                item("Ambient sound", "Hear your surroundings", "layout_ambient"),
                item("Equalizer", "Bass boost", "layout_equalizer"),
                item("Touch controls", "Ambient sound on touch and hold", "layout_touch")));

        int found = 0;
        try (Cursor cursor = helper.getSearchResultCursor("ambi")) {
            while (cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                if (title.equals("Ambient sound") || title.equals("Touch controls")) {
                    found++;
                }
                assertFalse(title.equals("Equalizer"));
            }
        }
        assertEquals(2, found);
    }
}
