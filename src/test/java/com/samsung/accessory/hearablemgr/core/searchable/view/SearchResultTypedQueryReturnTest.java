/*
 * Starts the search screen with a search intent for "noise" and types "equalizer" into its
 * SearchView without submitting. It then takes the activity through a full stop and restart and
 * reads the query back.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.samsung.accessory.hearablemgr.core.searchable.StartupIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchResultTypedQueryReturnTest {
    // A query the user typed stays when the user leaves the search screen and comes back.
    @Test
    public void typedQueryStaysAfterReturn() throws Exception {
        StartupIndex.await();
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "noise")).setup();

        SearchView searchView = SearchScreen.searchView(controller.get().getWindow().getDecorView());
        // With false as the second argument, the text is set but not submitted.
        searchView.setQuery("equalizer", false);
        // This is the lifecycle order of leaving the screen and returning to it. The same
        // SearchView reference is read afterwards, because the controller keeps the same activity
        // instance.
        controller.pause().stop().restart().start().resume();

        assertEquals("equalizer", searchView.getQuery().toString());
    }
}
