package com.samsung.accessory.hearablemgr.module.aboutgalaxybuds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PermissionGroupInfo;
import android.view.View;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.setupwizard.PermissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AboutGalaxyBudsUnitePermissionsListTest {
    // The permissions list names each group as the system labels it, explains nearby devices,
    // and leaves out storage from Android 13 on.
    @Test
    public void listsThePermissionGroupsUnderTheSystemsNames() {
        PermissionGroupInfo phone = new PermissionGroupInfo();
        phone.name = "android.permission-group.PHONE";
        phone.labelRes = R.string.notifications;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(phone);

        AboutGalaxyBudsUnitePermissionsActivity activity = Robolectric.buildActivity(AboutGalaxyBudsUnitePermissionsActivity.class).setup().get();

        assertEquals(activity.getString(R.string.notifications),
                ((TextView) activity.findViewById(R.id.text_required_permissions_name_2)).getText().toString());
        assertEquals(PermissionsActivity.buildPermissionsText(activity),
                ((TextView) activity.findViewById(R.id.text_required_permissions_reason_7)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.storage_permission).getVisibility());
    }
}
