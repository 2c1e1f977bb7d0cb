/*
 * Opens one of two permission detail screens from the permission list activity. The case index
 * given at construction picks the target: 0 opens BudsManagerPermissionActivity and every other
 * value opens AboutGalaxyBudsUnitePermissionsActivity. Each click logs which layout was tapped
 * before starting the activity.
 */
package app.fota.service;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutgalaxybuds.AboutGalaxyBudsUnitePermissionsActivity;
import com.samsung.accessory.hearablemgr.module.galdafen.BudsManagerPermissionActivity;
import com.samsung.accessory.hearablemgr.module.home.PermissionActivity;

public final class PermissionClickListener implements View.OnClickListener {
    /**
     * Only 0 is singled out; any other value, negatives included, reaches the default.
     */
    public final int caseIndex;
    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity permissionActivity, int i) {
        this.caseIndex = i;
        this.activity = permissionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionActivity permissionActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                Log.i("Zenith_PermissionActivity", "mBudsManagerPermissionLayout clicked");
                permissionActivity.startActivity(new Intent(permissionActivity, BudsManagerPermissionActivity.class));
                return;
            default:
                Log.i("Zenith_PermissionActivity", "mBudsUnitePermissionLayout clicked");
                permissionActivity.startActivity(new Intent(permissionActivity, AboutGalaxyBudsUnitePermissionsActivity.class));
                return;
        }
    }
}
