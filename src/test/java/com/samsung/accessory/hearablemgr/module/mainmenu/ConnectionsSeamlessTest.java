package com.samsung.accessory.hearablemgr.module.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class ConnectionsSeamlessTest {
    // With the earbuds connected, the connections screen shows seamless connection's state and
    // opens its screen; the call and media rows need the Buds Unite provider, absent here.
    @Test
    public void showsSeamlessConnectionAndOpensIt() throws Exception {
        EarbudsLink.connect();
        Application.coreService.getEarBudsInfo().seamlessConnection = true;
        ConnectionsActivity activity = Robolectric.buildActivity(ConnectionsActivity.class).setup().get();

        assertEquals(activity.getString(R.string.connections_on), ((TextView) activity.findViewById(R.id.seamless_desc)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_autoswitch).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_corner_seamless_and_autoswitch).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_calls).getVisibility());
        activity.findViewById(R.id.layout_seamless).performClick();
        assertEquals(SeamlessConnectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
