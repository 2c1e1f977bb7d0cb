package com.samsung.accessory.hearablemgr.core.searchable;

import com.samsung.accessory.hearablemgr.core.searchable.db.SearchProviderOperationHelper;

// For tests: the app indexes its own settings on a background thread at start, dropping older rows
// and reopening the database; tests wait for it before writing or reading their own rows.
public class StartupIndex {
    public static void await() throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            try {
                if (!SearchProviderOperationHelper.getInstance().getNonFuzzySearchResultList("automatic", false).isEmpty()) {
                    Thread.sleep(200);
                    return;
                }
            } catch (IllegalStateException reopening) {
                // the index is being rebuilt
            }
            Thread.sleep(20);
        }
    }
}
