/*
 * Connects earbuds, then inserts one settings row and its title words straight through the helper.
 * It queries the finder provider's search path with "game" and checks the single row's title and
 * group column.
 */
package com.samsung.accessory.hearablemgr.core.searchable.quicksearch;

import com.samsung.accessory.hearablemgr.core.searchable.StartupIndex;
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
public class SFinderSearchContentProviderQueryTest {
    // The phone's finder searches the app's settings and gets each match under its group label.
    @Test
    public void connectedEarbudsAnswerAFinderSearchWithTheMatchingSetting() throws Exception {
        StartupIndex.await();
        EarbudsLink.connect();
        // Every field is filled in, with icon set to an empty string and menuType set to 0.
        SearchItem game = new SearchItem();
        game.title = "Game mode";
        game.subtext = "Less audio delay";
        game.path = "Galaxy Wearable";
        game.fragment = "fragment";
        game.icon = "";
        game.clickId = "layout_game";
        game.menuType = 0;
        SearchProviderOperationHelper.getInstance().bulkInsert(Collections.singletonList(game));
        // The title's words are inserted separately and in lower case, next to the row itself.
        SearchProviderOperationHelper.getInstance().bulkInsertWordItems(new HashSet<>(Arrays.asList("game", "mode")));

        // The query runs once, right after both inserts, with no retry loop, unlike the quick
        // search test.
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://com.samsung.accessory.hearablemgr.SFinderSearchContentProvider/search"),
                null, null, new String[]{"game"}, null);

        // Exactly one row is expected, since only Game mode holds a word beginning with game.
        assertEquals(1, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        assertEquals("Game mode", cursor.getString(cursor.getColumnIndex("title")));
        // The expected group comes from the galaxy_wearable string resource, not from the row's
        // path field.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.galaxy_wearable),
                cursor.getString(cursor.getColumnIndex("group")));
    }
}
