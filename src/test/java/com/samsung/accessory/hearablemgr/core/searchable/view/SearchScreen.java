/*
 * Shared by the search screen tests. ambientSetting builds the row they insert, and searchView
 * walks a view tree for the SearchView. assertListed launches SearchResultActivity with a search
 * intent, then repeatedly drives the main looper and lays out the results list until a visible
 * TextView holds the expected title.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view;

import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

// For tests: a settings row for the search index, and the app's search screen run with a query.
public class SearchScreen {
    /**
     * Returns a new row on each call, so callers can insert it or file it under a tag without
     * sharing an instance. path is a literal label and icon is empty.
     */
    public static SearchItem ambientSetting() {
        SearchItem ambient = new SearchItem();
        ambient.title = "Ambient sound";
        ambient.subtext = "Hear your surroundings";
        ambient.path = "Earbuds settings";
        ambient.fragment = "fragment";
        ambient.icon = "";
        ambient.clickId = "layout_ambient";
        ambient.menuType = 1;
        return ambient;
    }

    // The screen's search view, found in the view tree.
    public static SearchView searchView(View view) {
        // Depth-first search, with children visited in index order; the first SearchView found
        // wins, and null means the tree holds none.
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = searchView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A TextView whose text matches exactly but which is not shown counts as absent, and the
     * search goes on through the remaining siblings.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Searches for the query in the app's search screen and asserts that the results show the title.
    public static void assertListed(String query, String title) throws InterruptedException {
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query)).setup().get();
        View results = activity.findViewById(R.id.parent_recycler_view);
        // Up to 500 rounds. Each round sleeps 20 ms so background work can land, runs main-looper
        // tasks due within the next 100 ms, and measures and lays out the list in a 1000 by 2000
        // box so its item views exist to be searched.
        for (int i = 0; i < 500 && !shows(results, title); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            results.measure(0, 0);
            results.layout(0, 0, 1000, 2000);
        }
        // Checked once more after the loop, which ends either on success or after 500 rounds.
        assertTrue(shows(results, title));
    }
}
