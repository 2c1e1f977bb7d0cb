package com.samsung.accessory.hearablemgr.module.tipsmanual;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class TipsOpenAtRequestedTipTest {
    // Tips opened for one tip (id 4, pairing) show that tip, and the indicator counts it among
    // the tips.
    @Test
    public void tipsOpenAtTheRequestedTip() {
        // The tips' animations repeat without end; frames advance only when the test moves the clock.
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipsAndUserManualActivity.class)
                .putExtra("idpage", 4);
        TipsAndUserManualActivity tips = Robolectric.buildActivity(TipsAndUserManualActivity.class, intent).setup().get();

        int page = tips.viewPager.getCurrentItem();
        assertEquals(TipsPairingFragment.class, tips.adapter.fragments.get(page).getClass());
        int tipCount = tips.adapter.fragments.size() - 2;
        assertEquals(page + "/" + tipCount, ((TextView) tips.pageIndicator.getChildAt(1)).getText().toString());
    }
}
