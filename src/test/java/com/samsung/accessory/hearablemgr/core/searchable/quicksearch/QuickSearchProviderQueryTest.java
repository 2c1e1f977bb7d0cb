package com.samsung.accessory.hearablemgr.core.searchable.quicksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchProviderOperationHelper;
import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuickSearchProviderQueryTest {
    // The phone's quick search asks the app for settings matching a word and gets suggestion rows.
    @Test
    public void connectedEarbudsAnswerAQuickSearchWithTheMatchingSetting() throws Exception {
        EarbudsLink.connect();
        SearchItem ambient = new SearchItem();
        ambient.title = "Ambient sound";
        ambient.subtext = "Hear your surroundings";
        ambient.path = "Earbuds settings";
        ambient.fragment = "fragment";
        ambient.icon = "";
        ambient.clickId = "layout_ambient";
        ambient.menuType = 1;
        SearchProviderOperationHelper.getInstance().bulkInsert(Collections.singletonList(ambient));
        SearchProviderOperationHelper.getInstance().bulkInsertWordItems(new HashSet<>(Arrays.asList("ambient", "sound")));

        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://com.samsung.accessory.hearablemgr.QuickSearchProvider/search"),
                null, null, new String[]{"ambient"}, null);

        assertEquals(1, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        assertEquals("Ambient sound", cursor.getString(cursor.getColumnIndex("suggest_text_1")));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.earbuds_settings),
                cursor.getString(cursor.getColumnIndex("suggest_group")));
        assertEquals(EarbudsLink.ADDRESS, cursor.getString(cursor.getColumnIndex("suggest_intent_data")));
    }
}
