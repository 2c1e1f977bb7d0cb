/*
 * Waits for startup indexing, connects earbuds through EarbudsLink, then polls the quick search
 * provider until it returns rows for "automatic". It then checks the single suggestion's columns:
 * the title, the group label, and intent data holding the connected earbuds' address.
 */
package com.samsung.accessory.hearablemgr.core.searchable.quicksearch;

import com.samsung.accessory.hearablemgr.core.searchable.StartupIndex;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuickSearchProviderQueryTest {
    // The phone's quick search asks the app for settings matching a word and gets suggestion rows
    // from the index the app builds at start.
    @Test
    public void connectedEarbudsAnswerAQuickSearchWithTheMatchingSetting() throws Exception {
        StartupIndex.await();
        EarbudsLink.connect();
        Cursor cursor = null;
        // The cursor starts as null, so the first pass always queries. Up to 500 tries, 20 ms
        // apart, cover both a null reply before the connection is seen and an empty cursor before
        // the index is filled.
        for (int i = 0; i < 500 && (cursor == null || cursor.getCount() == 0); i++) {
            Thread.sleep(20);
            cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                    Uri.parse("content://com.samsung.accessory.hearablemgr.QuickSearchProvider/search"),
                    null, null, new String[]{"automatic"}, null);
        }

        assertEquals(1, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.automatic_updates),
                cursor.getString(cursor.getColumnIndex("suggest_text_1")));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.earbuds_settings),
                cursor.getString(cursor.getColumnIndex("suggest_group")));
        // suggest_intent_data must equal EarbudsLink.ADDRESS, which ties the suggestion to the
        // connected device.
        assertEquals(EarbudsLink.ADDRESS, cursor.getString(cursor.getColumnIndex("suggest_intent_data")));
    }
}
