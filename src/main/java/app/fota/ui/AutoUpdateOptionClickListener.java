package app.fota.ui;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.mainmenu.EarbudsSoftwareUpdateActivity;

/**
 * The rows of the auto update dialog: types 0 to 2 check the never, Wi-Fi only and Wi-Fi and
 * mobile data buttons, type 3 is the cancel button.
 */
public final class AutoUpdateOptionClickListener implements View.OnClickListener {
    public final EarbudsSoftwareUpdateActivity activity;
    public final int type;

    public AutoUpdateOptionClickListener(EarbudsSoftwareUpdateActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                activity.radioAutoUpdateNever.setChecked(true);
                return;
            case 1:
                activity.radioAutoUpdateWifiOnly.setChecked(true);
                return;
            case 2:
                activity.radioAutoUpdateMobile.setChecked(true);
                return;
            default:
                activity.downloadDialog.cancel();
        }
    }
}
