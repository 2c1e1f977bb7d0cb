/*
 * Calls the finder provider's makeInAppSearchIntent method through the application's content
 * resolver, then inspects the Intent in the returned Bundle.
 */
package com.samsung.accessory.hearablemgr.core.searchable.quicksearch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SFinderSearchContentProviderInAppSearchTest {
    // The phone's finder asks how to open the app's own search, and is given the search screen.
    @Test
    public void inAppSearchIntentOpensTheSearchScreen() {
        // This has the same shape as the quick search provider check, but here the method name is
        // makeInAppSearchIntent and the reply key is "intent".
        Bundle reply = RuntimeEnvironment.getApplication().getContentResolver().call(
                Uri.parse("content://com.samsung.accessory.hearablemgr.SFinderSearchContentProvider"), "makeInAppSearchIntent", null, null);

        Intent intent = reply.getParcelable("intent");
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        // The action must be the same non-platform search action string the quick search provider
        // returns.
        assertEquals("com.samsung.android.intent.action.SEARCH", intent.getAction());
    }
}
