package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HomeStatusUpdateTest {
    // A status report while home is open opens the header to full height and keeps the cards.
    @Test
    public void statusUpdateOpensTheHeaderAndKeepsTheCards() throws Exception {
        EarbudsLink.connect();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int cards = home.cards.size();

        EarbudsLink.sendExtendedStatus(80, 70);

        assertEquals(home.getResources().getDimensionPixelSize(R.dimen.main_info_expanded_area_height),
                home.appBarLayout.getLayoutParams().height);
        assertEquals(cards, home.cards.size());
    }
}
