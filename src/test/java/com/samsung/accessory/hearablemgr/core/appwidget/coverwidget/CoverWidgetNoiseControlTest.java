package com.samsung.accessory.hearablemgr.core.appwidget.coverwidget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimpleArray;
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
public class CoverWidgetNoiseControlTest {
    // Tapping noise controls on the cover widget with both earbuds worn moves them from off to
    // ambient sound.
    @Test
    public void tappingNoiseControlsTurnsAmbientSoundOn() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        EarbudsLink.connect();
        // The extended status (id 97): both earbuds in the ears (placement 1 and 1), noise controls off.
        byte[] status = new byte[80];
        status[2] = 80;
        status[3] = 75;
        status[6] = 0x11;
        EarbudsLink.receive(new MsgSimpleArray((byte) 97, status));
        EarbudsLink.await(() -> Application.coreService.getEarBudsInfo().wearingR);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widget = widgets.createWidget(CoverWidgetMasterProvider.class, R.layout.cover_widget_view);

        // The tap's explicit broadcast goes to this provider alone; Robolectric would hand it to
        // every receiver whose filter matches, so it is delivered here as Android does.
        Intent tap = new Intent(app, CoverWidgetMasterProvider.class)
                .setAction("com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1");
        widgets.getAppWidgetProviderFor(widget).onReceive(app, tap);
        ShadowLooper.idleMainLooper();

        assertEquals(2, Application.coreService.getEarBudsInfo().noiseControls);
        // Message 120 sets the noise control mode; 2 is ambient sound.
        assertArrayEquals(new byte[]{2}, SentFrames.await(120).getBody());
    }
}
