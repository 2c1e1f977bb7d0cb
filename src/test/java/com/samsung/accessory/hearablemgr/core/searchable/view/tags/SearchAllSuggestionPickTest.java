/*
 * Starts the all-tags activity, lays out its suggestion list, and checks the item count and the
 * first and last tag labels. It then taps the first item and reads back the activity's finishing
 * state, result code and result intent.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchAllSuggestionPickTest {
    // The all-tags screen lists the search tags in order, and a tapped tag goes back to the search
    // screen as the query to search.
    @Test
    public void tappedTagReturnsToTheSearchScreenAsTheQuery() {
        SearchAllSuggestionActivity activity = Robolectric.buildActivity(SearchAllSuggestionActivity.class).setup().get();
        // Measuring and laying out in a 1000 by 2000 box makes the RecyclerView create its item
        // views, so getChildCount and getChildAt can see all five.
        activity.suggestionRecyclerView.measure(0, 0);
        activity.suggestionRecyclerView.layout(0, 0, 1000, 2000);

        assertEquals(5, activity.suggestionRecyclerView.getChildCount());
        View first = activity.suggestionRecyclerView.getChildAt(0);
        assertEquals("#Call", ((TextView) first.findViewById(R.id.suggestion_name)).getText().toString());
        assertEquals("#Wearing comfort", ((TextView) activity.suggestionRecyclerView.getChildAt(4)
                .findViewById(R.id.suggestion_name)).getText().toString());

        // The click goes to the item's layout view, not to its label.
        first.findViewById(R.id.suggestion_item_layout).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(102, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The label reads "#Call", but the returned query is "Call", without the hash.
        assertEquals("Call", result.getStringExtra("query"));
    }
}
