package com.samsung.accessory.hearablemgr.core.appwidget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad;
import com.samsung.accessory.hearablemgr.module.SentFrames;
import com.samsung.accessory.hearablemgr.module.home.EarbudsLink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class WidgetBudsControllerTouchControlsTest {
    // Tapping touch controls on the placed widget while the earbuds are connected switches the
    // earbuds' touch controls on, and the widget shows them on.
    @Test
    public void tappingTouchControlsSwitchesThemOnTheEarbuds() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        EarbudsLink.connect();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widget = widgets.createWidget(WidgetBudsControllerProvider.class, R.layout.widget_view_buds_controller);

        // The tap's explicit broadcast goes to this provider alone; Robolectric would hand it to
        // every receiver whose filter matches, so it is delivered here as Android does.
        Intent tap = new Intent(app, WidgetBudsControllerProvider.class)
                .setAction("com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2");
        widgets.getAppWidgetProviderFor(widget).onReceive(app, tap);
        ShadowLooper.idleMainLooper();

        assertTrue(Application.coreService.getEarBudsInfo().touchControls);
        assertArrayEquals(new byte[]{0}, SentFrames.await(MsgLockTouchpad.MSG_ID_LOCK_TOUCHPAD).getBody());
        String on = app.getString(R.string.widget_touch_controls) + ", " + app.getString(R.string.va_on);
        assertEquals(on, widgets.getViewFor(widget).findViewById(R.id.widget_option2_container).getContentDescription().toString());
    }
}
