package com.samsung.accessory.hearablemgr.core.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemProperties;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class WidgetSpatialAudioOptionTest {
    // On a phone with spatial audio and calibrated earbuds, option 3 shows on the cover widget, and
    // tapping it on the controller and cover widgets switches the earbuds' spatial audio on, then
    // head tracking, then both off.
    @Test
    public void optionThreeSwitchesSpatialAudio() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("samsung");
        ShadowSensorManager sensors = Shadow.extract(app.getSystemService(SensorManager.class));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR));
        ShadowSystemProperties.override("SEC_FLOATING_FEATURE_AUDIO_SUPPORT_HEADTRACKING_EFFECT", "true");
        System.setProperty("standin.gyroCalibrated", "true");
        StandInEarbudLink.connect();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int controller = widgets.createWidget(WidgetBudsControllerProvider.class, R.layout.widget_view_buds_controller);
        int cover = widgets.createWidget(CoverWidgetMasterProvider.class, R.layout.cover_widget_view);
        assertEquals(View.VISIBLE, widgets.getViewFor(cover).findViewById(R.id.widget_option3_container).getVisibility());

        tapOption3(widgets, controller, WidgetBudsControllerProvider.class);
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.spatialAudio);
        tapOption3(widgets, cover, CoverWidgetMasterProvider.class);
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.headTracking);
        assertTrue(StandInEarbudLink.earbud.spatialAudio);
        tapOption3(widgets, cover, CoverWidgetMasterProvider.class);
        StandInEarbudLink.await(() -> !StandInEarbudLink.earbud.spatialAudio);
    }

    // The tap's explicit broadcast goes to this provider alone; Robolectric would hand it to every
    // receiver whose filter matches, so it is delivered here as Android does.
    private static void tapOption3(ShadowAppWidgetManager widgets, int widget, Class<?> provider) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        widgets.getAppWidgetProviderFor(widget).onReceive(app, new Intent(app, provider)
                .setAction("com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3"));
    }
}
