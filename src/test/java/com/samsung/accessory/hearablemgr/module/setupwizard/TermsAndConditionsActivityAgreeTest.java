package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.setupwizard.TermsAndConditionsUsaImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsActivityAgreeTest {
    // In the USA, Agree stays off until both the terms and the privacy notice are ticked; diagnostics are optional.
    @Test
    public void agreeWaitsForTheTwoRequiredItems() {
        TermsAndConditionsActivity activity = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        TermsAndConditionsUsaImpl terms = (TermsAndConditionsUsaImpl) activity.stepView;
        assertFalse(activity.buttonContinue.isEnabled());

        terms.eulaCheckBox.checkBox.performClick();
        assertFalse(activity.buttonContinue.isEnabled());
        terms.privacyCheckBox.checkBox.performClick();

        assertTrue(activity.buttonContinue.isEnabled());
    }
}
