package com.samsung.accessory.hearablemgr.core.searchable.view;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.core.searchable.StartupIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchResultNewIntentQueryTest {
    // A second search sent to the open search screen keeps its query once the screen resumes.
    @Test
    public void newSearchKeepsItsQueryAfterResume() throws Exception {
        StartupIndex.await();
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "noise")).setup();

        // As Android delivers it: the screen pauses, gets the new intent, then resumes.
        controller.pause().newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "equalizer")).resume();

        assertEquals("equalizer", SearchScreen.searchView(controller.get().getWindow().getDecorView()).getQuery().toString());
    }
}
