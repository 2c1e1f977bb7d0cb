/*
 * Connects, feeds an extended status, then sends the lock screen's request broadcast and collects
 * every answer the app broadcast. Exactly one answer must come back, addressed to the system UI
 * package and carrying RemoteViews under "origin". The test applies those views and checks that
 * the battery panel shows, the disconnected panel is gone and both battery numbers appear.
 */
package com.samsung.accessory.hearablemgr.core.appwidget.facewidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class FaceWidgetAnswersSystemUiTest {
    // The lock screen asks for the buds widget: the app answers with views that show the
    // connected earbuds' battery.
    @Test
    public void lockScreenRequestGetsViewsWithTheBattery() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        EarbudsLink.connect();
        // 80 and 75 are checked below as left and right battery, so their order here decides which
        // text each lands in.
        EarbudsLink.sendExtendedStatus(80, 75);
        // Clearing first keeps broadcasts sent while connecting out of the answers counted below.
        shadowOf(app).clearBroadcastIntents();

        app.sendBroadcast(new Intent("com.samsung.android.intent.action.REQUEST_SERVICEBOX_REMOTEVIEWS"));
        ShadowLooper.idleMainLooper();

        List<Intent> answers = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.samsung.android.intent.action.RESPONSE_SERVICEBOX_REMOTEVIEWS".equals(i.getAction()))
                .collect(Collectors.toList());
        // Exactly one, so a duplicate answer fails here as well as a missing one.
        assertEquals(1, answers.size());
        Intent answer = answers.get(0);
        assertEquals("com.android.systemui", answer.getPackage());
        View views = ((RemoteViews) answer.getParcelableExtra("origin")).apply(app, new FrameLayout(app));
        assertEquals(View.VISIBLE, views.findViewById(R.id.widget_battery_container).getVisibility());
        assertEquals(View.GONE, views.findViewById(R.id.widget_disconnect_container).getVisibility());
        // contains, not equals, so wording or a percent sign around the number still passes.
        assertTrue(((TextView) views.findViewById(R.id.text_widget_left_battery)).getText().toString().contains("80"));
        assertTrue(((TextView) views.findViewById(R.id.text_widget_right_battery)).getText().toString().contains("75"));
    }
}
