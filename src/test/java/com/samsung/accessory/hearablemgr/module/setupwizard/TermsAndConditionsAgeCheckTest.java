package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import app.device.SignedInAccount;
import app.setupwizard.TermsAndConditionsUsaImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsAgeCheckTest {
    // On a Korean phone the terms screen asks the account's age: an adult agrees and setup goes on,
    // a child under 14 is sent to a parent's consent, as a family child account is in the USA.
    @Test
    public void childrenAskAParentAndAdultsGoOn() {
        ShadowSystemProperties.override("ro.csc.sales_code", "KOO");
        SignedInAccount.signIn(20, false);
        TermsAndConditionsActivity activity = open();
        assertNull(shadowOf(activity).getNextStartedActivity());
        TermsAndConditionsUsaImpl terms = (TermsAndConditionsUsaImpl) activity.stepView;
        terms.eulaCheckBox.checkBox.performClick();
        terms.privacyCheckBox.checkBox.performClick();
        activity.buttonContinue.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

        SignedInAccount.signIn(12, false);
        assertEquals(AskParentActivity.class.getName(), shadowOf(open()).getNextStartedActivity().getComponent().getClassName());

        ShadowSystemProperties.override("ro.csc.sales_code", "ATT");
        SignedInAccount.signIn(12, true);
        assertEquals(AskParentActivity.class.getName(), shadowOf(open()).getNextStartedActivity().getComponent().getClassName());
    }

    private static TermsAndConditionsActivity open() {
        TermsAndConditionsActivity activity = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
