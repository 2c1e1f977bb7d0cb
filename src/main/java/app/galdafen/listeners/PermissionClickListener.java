/*
 * Handles the two entries on the wearable settings permission screen. Type 0 opens a permission
 * page inside the companion package, using names held on the activity, and any other value opens
 * BudsManagerPermissionActivity within this app.
 */
package app.galdafen.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.device.address.DeviceInfo;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.log.Logger2;

import com.samsung.accessory.hearablemgr.module.galdafen.BudsManagerPermissionActivity;
import com.samsung.accessory.hearablemgr.module.galdafen.GalaxyWearableSettingPermissionActivity;

public final class PermissionClickListener implements View.OnClickListener {
    public final int type;
    public final GalaxyWearableSettingPermissionActivity activity;

    public PermissionClickListener(GalaxyWearableSettingPermissionActivity galaxyWearableSettingPermissionActivity, int i) {
        this.type = i;
        this.activity = galaxyWearableSettingPermissionActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        GalaxyWearableSettingPermissionActivity galaxyWearableSettingPermissionActivity = this.activity;
        switch (i) {
            case 0:
                Log.i("Zenith_GalaxyWearableSettingPermissionActivity", "mGalaxyWearablePermissionLayout clicked");
                Log.i("Zenith_GalaxyWearableSettingPermissionActivity", "openGWPermissionPage()");
                // Any exception from building or starting the intent, such as the companion
                // activity not being found, is logged and swallowed, so the tap then does nothing
                // more.
                try {
                    Intent intent = new Intent();
                    // The target class name and both extra keys are read from fields of the
                    // activity; the second extra sends isGWPermissionKey under the
                    // launchGWFragmentKey key.
                    intent.setClassName(UhmFwUtil.getUhmPackageName(), galaxyWearableSettingPermissionActivity.launchActivityClassName);
                    intent.putExtra(galaxyWearableSettingPermissionActivity.isFromPluginKey, true);
                    intent.putExtra(galaxyWearableSettingPermissionActivity.launchGWFragmentKey, galaxyWearableSettingPermissionActivity.isGWPermissionKey);
                    galaxyWearableSettingPermissionActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Logger2.logException(e, "openGWPermissionPage() Error: ", "Zenith_GalaxyWearableSettingPermissionActivity");
                    return;
                }
            default:
                Log.i("Zenith_GalaxyWearableSettingPermissionActivity", "BudsManagerPermission clicked");
                // An explicit intent to a class in this app, so no package lookup is involved and
                // no exception is caught here.
                galaxyWearableSettingPermissionActivity.startActivity(new Intent(galaxyWearableSettingPermissionActivity, BudsManagerPermissionActivity.class));
                return;
        }
    }
}
