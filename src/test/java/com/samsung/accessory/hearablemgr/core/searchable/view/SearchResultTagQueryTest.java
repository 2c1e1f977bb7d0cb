/*
 * Files the ambient-sound row under a tag named Wearing comfort with bulkInsertTagItems. It then
 * opens the search screen with "#Wearing comfort" and expects that row's title to be shown.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view;

import com.samsung.accessory.hearablemgr.core.searchable.StartupIndex;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchProviderOperationHelper;
import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchResultTagQueryTest {
    // A "#" search lists the settings filed under that tag, though their titles do not hold the word.
    @Test
    public void hashtagSearchListsTheSettingsUnderTheTag() throws Exception {
        StartupIndex.await();
        HashMap<String, List<SearchItem>> tags = new HashMap<>();
        // The map key is the tag text without the leading #, which only the query adds.
        tags.put("Wearing comfort", Collections.singletonList(SearchScreen.ambientSetting()));
        SearchProviderOperationHelper.getInstance().bulkInsertTagItems(tags);

        SearchScreen.assertListed("#Wearing comfort", "Ambient sound");
    }
}
