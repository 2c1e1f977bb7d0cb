package com.samsung.accessory.hearablemgr.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LegalInformationActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset.PrivacyNotice;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.stms.EulaNotice;

import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class HomeAgreedTermsTest {
    // A user who agreed to the shipped terms is not asked again on the home, and Legal information
    // shows the agreed versions.
    @Test
    public void agreedUserIsNotAskedAgainAndSeesTheAgreedVersions() throws Exception {
        // The agreement is kept per earbuds: the last ones launched.
        BaseScreen.putPreference("launch_activity.last_bt_address", StandInEarbudLink.setting("standin.address"), "manager", false);
        TermsAndConditionsActivity.setPrivacyNoticeVersion(PrivacyNotice.create().getVersion());
        TermsAndConditionsActivity.setEulaVersion(new EulaNotice().getVersion());

        HomeOneUI8xActivity home = Robolectric.buildActivity(HomeOneUI8xActivity.class).setup().get();
        assertNull(home.reAgreeingDialog);

        LegalInformationActivity legal = Robolectric.buildActivity(LegalInformationActivity.class).setup().get();
        assertEquals("End User License Agreement : E01.01.00", ((TextView) legal.findViewById(R.id.eula_versions)).getText().toString());
        assertEquals("Privacy Notice : " + PrivacyNotice.create().getVersion(),
                ((TextView) legal.findViewById(R.id.privacy_notices_versions)).getText().toString());
    }
}
