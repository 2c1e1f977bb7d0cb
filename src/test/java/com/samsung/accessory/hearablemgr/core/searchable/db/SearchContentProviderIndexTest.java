package com.samsung.accessory.hearablemgr.core.searchable.db;

import com.samsung.accessory.hearablemgr.core.searchable.StartupIndex;
import static org.junit.Assert.assertEquals;

import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;
import com.samsung.accessory.hearablemgr.core.searchable.view.SettingsItem;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchContentProviderIndexTest {
    // A settings row as the app indexes it; the other search index tests build theirs here too.
    static SearchItem item(String title, String subtext, String clickId) {
        SearchItem item = new SearchItem();
        item.title = title;
        item.subtext = subtext;
        item.path = "Earbuds settings";
        item.fragment = "fragment";
        item.clickId = clickId;
        item.menuType = 1;
        return item;
    }

    // The search index the app writes through the provider answers a search for a word in a title.
    @Test
    public void indexedSettingIsFoundByAWordOfItsTitle() throws Exception {
        SearchProviderOperationHelper helper = SearchProviderOperationHelper.getInstance();
        StartupIndex.await();
        assertEquals(2, helper.bulkInsert(Arrays.asList(
                item("Ambient sound", "Hear your surroundings", "layout_ambient"),
                item("Equalizer", "Bass boost", "layout_equalizer"))));

        List<SettingsItem> found = helper.getNonFuzzySearchResultList("ambient", false);

        assertEquals(1, found.stream().filter(i -> "layout_ambient".equals(i.getClickId())).count());
        assertEquals(0, found.stream().filter(i -> "layout_equalizer".equals(i.getClickId())).count());
    }
}
