package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;

import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HomeStatusUpdateTest {
    // The earbuds connect while home is open: their status opens the header to full height and
    // keeps the cards.
    @Test
    public void statusUpdateOpensTheHeaderAndKeepsTheCards() throws Exception {
        BaseScreen.putPreference("launch_activity.last_bt_address", StandInEarbudLink.setting("standin.address"), "manager", false);
        BaseScreen.putBooleanPreference("preference_setup_wizard.done", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int cards = home.cards.size();

        Application.coreService.connectSppByProfile(StandInEarbudLink.pair());
        StandInEarbudLink.await(() -> Application.coreService.isExtendedStatusReady());

        assertEquals(home.getResources().getDimensionPixelSize(R.dimen.main_info_expanded_area_height),
                home.appBarLayout.getLayoutParams().height);
        assertEquals(cards, home.cards.size());
    }
}
