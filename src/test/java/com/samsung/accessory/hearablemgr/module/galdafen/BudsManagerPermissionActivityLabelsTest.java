/*
 * Checks the labels and visibility on the Buds Manager permissions screen. The test registers a
 * contacts permission group in the shadow package manager, then builds the activity through its
 * full lifecycle. It expects the group's label in the third permission-name text and
 * PermissionsActivity.buildPermissionsText in the seventh reason text. It also expects the
 * notification layout to be visible.
 */
package com.samsung.accessory.hearablemgr.module.galdafen;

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
public class BudsManagerPermissionActivityLabelsTest {
    // The permissions screen names each permission group as the system labels it and explains the nearby devices one.
    @Test
    public void showsTheSystemLabelsOfThePermissionGroups() {
        PermissionGroupInfo contacts = new PermissionGroupInfo();
        contacts.name = "android.permission-group.CONTACTS";
        // app_name is borrowed as the label resource, so the expected text is one the test can
        // fetch with getString.
        contacts.labelRes = R.string.app_name;
        // The group has to be registered before setup() creates and resumes the activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(contacts);

        BudsManagerPermissionActivity activity = Robolectric.buildActivity(BudsManagerPermissionActivity.class).setup().get();

        assertEquals(activity.getString(R.string.app_name),
                ((TextView) activity.findViewById(R.id.text_required_permissions_name_3)).getText().toString());
        // The expected reason is built by the same helper the setup wizard's permissions screen
        // uses, so its wording is not hard-coded here.
        assertEquals(PermissionsActivity.buildPermissionsText(activity),
                ((TextView) activity.findViewById(R.id.text_required_permissions_reason_7)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notification_layout).getVisibility());
    }
}
