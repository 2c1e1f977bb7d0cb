package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NoticeEULAActivityTextTest {
    // In the USA the licence notice is titled "Terms and conditions" and shows the agreement's text.
    @Test
    public void showsTheLicenceAgreement() {
        NoticeEULAActivity activity = Robolectric.buildActivity(NoticeEULAActivity.class).setup().get();
        assertEquals(activity.getString(R.string.terms_and_conditions),
                ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        String text = ((TextView) activity.findViewById(R.id.text_description)).getText().toString();
        assertFalse(text.trim().isEmpty());
        assertEquals(activity.getDescription(), text);
    }
}
