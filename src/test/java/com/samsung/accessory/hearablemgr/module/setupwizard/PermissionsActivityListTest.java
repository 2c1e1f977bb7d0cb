package com.samsung.accessory.hearablemgr.module.setupwizard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityListTest {
    // On Android 12 and later the permission list explains the nearby-devices permission.
    @Test
    public void explainsTheNearbyDevicesPermission() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nearbydevice_layout).getVisibility());
        assertEquals(PermissionsActivity.buildPermissionsText(activity),
                ((TextView) activity.findViewById(R.id.nearbydevice_description)).getText().toString());
        assertEquals(activity.getString(R.string.required_permissions),
                ((TextView) activity.findViewById(R.id.text_description1)).getText().toString());
    }
}
