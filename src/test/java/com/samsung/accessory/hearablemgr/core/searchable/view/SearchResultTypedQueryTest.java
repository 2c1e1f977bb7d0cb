package com.samsung.accessory.hearablemgr.core.searchable.view;

import com.samsung.accessory.hearablemgr.core.searchable.StartupIndex;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchProviderOperationHelper;
import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SearchResultTypedQueryTest {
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

    // A search typed into the app's search screen lists the matching setting.
    @Test
    public void searchListsTheMatchingSetting() throws Exception {
        StartupIndex.await();
        SearchItem ambient = new SearchItem();
        ambient.title = "Ambient sound";
        ambient.subtext = "Hear your surroundings";
        ambient.path = "Earbuds settings";
        ambient.fragment = "fragment";
        ambient.icon = "";
        ambient.clickId = "layout_ambient";
        ambient.menuType = 1;
        SearchProviderOperationHelper.getInstance().bulkInsert(Collections.singletonList(ambient));

        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "ambient")).setup().get();
        View results = activity.findViewById(R.id.parent_recycler_view);
        for (int i = 0; i < 500 && !shows(results, "Ambient sound"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            results.measure(0, 0);
            results.layout(0, 0, 1000, 2000);
        }
        assertTrue(shows(results, "Ambient sound"));
    }
}
