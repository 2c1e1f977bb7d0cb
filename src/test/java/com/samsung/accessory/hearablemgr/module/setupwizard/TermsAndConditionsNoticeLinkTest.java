package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.samsung.accessory.hearablemgr.R;

import app.setupwizard.TermsAndConditionsUsaImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsNoticeLinkTest {
    // In the USA the terms and privacy rows show on the screen, and a row's details open its notice.
    @Test
    public void requiredRowsShowAndOpenTheirNotices() {
        TermsAndConditionsActivity activity = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        TermsAndConditionsUsaImpl terms = (TermsAndConditionsUsaImpl) activity.stepView;
        assertTrue(terms.eulaCheckBox.root.isShown());
        assertTrue(terms.privacyCheckBox.root.isShown());

        terms.privacyCheckBox.root.findViewById(R.id.layout_details).performClick();

        assertEquals(NoticePrivacyPolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
