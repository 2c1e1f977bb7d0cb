/*
 * Checks that spatial audio support turns on only once the head-tracking floating feature property
 * is set, on a device otherwise prepared for it. The test runs under the plain platform
 * Application, so the app's own Application and its process-wide singletons never start here.
 * setUp fixes the manufacturer and both sensors before each check.
 */
package com.samsung.sht;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemProperties;

// Spatial audio needs the maker's device, both motion sensors and the head-tracking floating feature.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShtCoreHelperTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("samsung");
        // The sensor manager's shadow is what lets the test add sensors; adding both motion types
        // keeps sensors from deciding the result.
        ShadowSensorManager sensors = Shadow.extract(context.getSystemService(SensorManager.class));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR));
    }

    @Test
    public void spatialAudioFollowsTheHeadTrackingFeature() {
        // The feature property is still unset here, so this call returns false; the next call
        // differs only by that property.
        assertFalse(ShtCoreHelper.getInstance().isSpatialAudioSupported(context));
        ShadowSystemProperties.override("SEC_FLOATING_FEATURE_AUDIO_SUPPORT_HEADTRACKING_EFFECT", "true");
        assertTrue(ShtCoreHelper.getInstance().isSpatialAudioSupported(context));
    }
}
