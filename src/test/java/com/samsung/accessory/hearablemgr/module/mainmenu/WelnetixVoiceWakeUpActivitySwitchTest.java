package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInEarbudLink;
import welnetix.WelnetixManager;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class WelnetixVoiceWakeUpActivitySwitchTest {
    // With the voice assistant on the phone and earbuds whose revision has voice wake-up, the switch shows and turns it on in the earbuds.
    @Test
    public void switchShowsAndReachesTheEarbuds() {
        PackageInfo agent = new PackageInfo();
        agent.packageName = WelnetixManager.AGENT_PACKAGE;
        agent.applicationInfo = new ApplicationInfo();
        agent.applicationInfo.packageName = WelnetixManager.AGENT_PACKAGE;
        agent.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(agent);
        StandInEarbudLink.connect();
        StandInEarbudLink.await(WelnetixManager::isSupported);
        WelnetixVoiceWakeUpActivity activity = Robolectric.buildActivity(WelnetixVoiceWakeUpActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.switchBar.getVisibility());

        activity.switchBar.performClick();

        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.voiceWakeUp);
    }
}
