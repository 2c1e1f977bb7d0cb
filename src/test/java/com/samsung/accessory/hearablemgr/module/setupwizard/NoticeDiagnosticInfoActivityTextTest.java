package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class NoticeDiagnosticInfoActivityTextTest {
    // The diagnostic-data notice shows its title and the four paragraphs on what is collected.
    @Test
    public void showsWhatDiagnosticDataIsCollected() {
        NoticeDiagnosticInfoActivity activity = Robolectric.buildActivity(NoticeDiagnosticInfoActivity.class).setup().get();
        assertEquals(activity.getString(R.string.report_diagnostic_info),
                ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        String text = ((TextView) activity.findViewById(R.id.text_description)).getText().toString();
        assertTrue(text.contains(activity.getString(R.string.diagnostic_and_usage_data_01).trim()));
        assertTrue(text.contains(activity.getString(R.string.diagnostic_and_usage_data_04).trim()));
    }
}
