package com.samsung.accessory.hearablemgr.core.searchable;

import com.samsung.accessory.hearablemgr.core.searchable.db.SearchProviderOperationHelper;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

// For tests: the app indexes its own settings at start on the search helper's single-thread
// executor, dropping older rows and reopening the database. Tests wait for that queued work to be
// done, without querying the database while it is rebuilt, before writing or reading their own rows.
public class StartupIndex {
    public static void await() throws Exception {
        Field executor = SearchProviderOperationHelper.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(SearchProviderOperationHelper.getInstance())).submit(() -> { }).get(60, TimeUnit.SECONDS);
    }
}
