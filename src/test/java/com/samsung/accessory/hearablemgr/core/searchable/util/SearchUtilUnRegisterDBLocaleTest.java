package com.samsung.accessory.hearablemgr.core.searchable.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.core.searchable.StartupIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class SearchUtilUnRegisterDBLocaleTest {
    // The core service registers the search index's locale receiver at start; tearing it down
    // releases that receiver.
    @Test
    public void unRegisterDBReleasesTheLocaleReceiver() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        StartupIndex.await();

        SearchUtil.unRegisterDB(app);

        assertEquals(0, shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver.getClass().getEnclosingClass() == SearchUtil.class)
                .filter(w -> w.intentFilter.hasAction(Intent.ACTION_LOCALE_CHANGED))
                .count());
    }
}
