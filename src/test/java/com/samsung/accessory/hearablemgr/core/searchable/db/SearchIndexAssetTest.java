/*
 * Checks, through the helper's non-fuzzy lookup, that the indexing done at application start
 * includes the automatic-updates row from the search asset. It compares that row's title,
 * breadcrumb path, target activity class and click id with app resources and class names.
 */
package com.samsung.accessory.hearablemgr.core.searchable.db;

import com.samsung.accessory.hearablemgr.core.searchable.StartupIndex;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.searchable.view.SettingsItem;
import com.samsung.accessory.hearablemgr.module.mainmenu.EarbudsSoftwareUpdateActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchIndexAssetTest {
    // The app's start indexes the settings listed in its search asset: a word of a title finds that row and its screen.
    @Test
    public void startupIndexesTheSettingsOfTheSearchAsset() throws Exception {
        StartupIndex.await();
        Context context = RuntimeEnvironment.getApplication();
        SearchProviderOperationHelper helper = SearchProviderOperationHelper.getInstance();
        List<SettingsItem> found = helper.getNonFuzzySearchResultList("automatic", false);
        // Polls up to 500 times, 20 ms apart (about ten seconds), because the row may not be in
        // the index yet when the first lookup runs. The loop stops as soon as the list is
        // non-empty.
        for (int i = 0; i < 500 && found.isEmpty(); i++) {
            Thread.sleep(20);
            found = helper.getNonFuzzySearchResultList("automatic", false);
        }

        assertEquals(1, found.size());
        assertEquals(context.getString(R.string.automatic_updates), found.get(0).getTitle());
        // The path joins the two parent screen titles with " > ", so the expected string is built
        // from resources instead of being hard-coded.
        assertEquals(context.getString(R.string.earbuds_settings) + " > " + context.getString(R.string.update_buds),
                found.get(0).getPath());
        assertEquals(EarbudsSoftwareUpdateActivity.class.getName(), found.get(0).getFragment());
        assertEquals("layout_auto_update", found.get(0).getClickId());
    }
}
