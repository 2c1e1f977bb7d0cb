package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset.PrivacyNotice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NoticePrivacyPolicyActivityTextTest {
    // The privacy notice shows its title, its picture and the notice's text from the app's assets.
    @Test
    public void showsThePrivacyNotice() {
        NoticePrivacyPolicyActivity activity = Robolectric.buildActivity(NoticePrivacyPolicyActivity.class).setup().get();
        assertEquals(activity.getString(R.string.privacy_policy),
                ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_view).getVisibility());
        assertEquals(PrivacyNotice.create().toString(), ((TextView) activity.findViewById(R.id.text_description)).getText().toString());
    }
}
