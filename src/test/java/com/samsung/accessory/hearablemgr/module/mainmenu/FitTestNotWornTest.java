package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.samsung.accessory.hearablemgr.R;
import app.fota.ui.FitTestState;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class FitTestNotWornTest {
    // The fit test starts only with both earbuds worn: otherwise the ready page asks to put them in and Start is off.
    @Test
    public void earbudsOutOfTheEarsCannotStart() throws Exception {
        EarbudsLink.connect();
        FitTestActivity activity = Robolectric.buildActivity(FitTestActivity.class).setup().get();

        activity.findViewById(R.id.text_fit_test_action).performClick();

        assertEquals(FitTestState.READY, activity.state);
        assertFalse(activity.actionTextView.isEnabled());
        assertEquals(activity.getString(R.string.fit_test_put_in_desc),
                ((android.widget.TextView) activity.findViewById(R.id.text_fit_test_description)).getText().toString());
    }
}
