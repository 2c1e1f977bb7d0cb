/*
 * Queries the quick search provider's search path with no earbuds connected and expects a null
 * cursor rather than an empty one.
 */
package com.samsung.accessory.hearablemgr.core.searchable.quicksearch;

import static org.junit.Assert.assertNull;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuickSearchProviderNoEarbudsTest {
    // Without connected earbuds the phone's quick search gets no answer from the app.
    @Test
    public void quickSearchWithoutConnectedEarbudsGetsNoRows() {
        // The search word goes in selectionArgs, not in the URI; projection, selection and sort
        // order are all null.
        assertNull(RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://com.samsung.accessory.hearablemgr.QuickSearchProvider/search"),
                null, null, new String[]{"ambient"}, null));
    }
}
