/*
 * Checks that the legal information screen shows preferences stored before it opens: the agreed
 * privacy-notice version in a text view and the diagnostic-data consent on its switch.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;

import app.prefs.BaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class LegalInformationActivityVersionsTest {
    // Legal information shows the agreed privacy-notice version and the stored diagnostic-data consent.
    @Test
    public void showsTheAgreedVersionsAndTheConsent() {
        // All three values are written before the activity is built, because the assertions read
        // the views right after setup with nothing to refresh them later.
        BaseScreen.putPreference("launch_activity.last_bt_address", "AA:BB:CC:DD:EE:FF", "manager", false);
        Preferences.putString("terms_and_conditions.version_pn", "3.1");
        Preferences.putBoolean("preference_setup_wizard.report_diagnostic_info", true);
        LegalInformationActivity activity = Robolectric.buildActivity(LegalInformationActivity.class).setup().get();

        // The expected text is the privacy_policy string, then " : ", then the stored version
        // "3.1".
        assertEquals(activity.getString(R.string.privacy_policy) + " : 3.1",
                ((TextView) activity.findViewById(R.id.privacy_notices_versions)).getText().toString());
        assertTrue(activity.diagnosticInfoSwitch.isChecked());
    }
}
