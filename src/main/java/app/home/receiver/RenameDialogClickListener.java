/*
 * Click handler for two home screen dialogs. Mode 0 saves the text from the name field as the
 * device's new name, reports whether the saved name is the default one, shows it in the title text
 * and closes the dialog. Any other mode unpairs the device through HomeOneUI8xActivity.
 */
package app.home.receiver;

import android.content.DialogInterface;
import android.text.TextUtils;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.prefs.BaseScreen;
import app.res.StringRes;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import calibration.CalibrationStep;

public final class RenameDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final HomeOneUI8xActivity activity;

    public RenameDialogClickListener(HomeOneUI8xActivity homeOneUI8xActivity, int i) {
        this.mode = i;
        this.activity = homeOneUI8xActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                HomeOneUI8xActivity homeOneUI8xActivity = this.activity;
                homeOneUI8xActivity.deviceName = homeOneUI8xActivity.deviceNameEdit.getText().toString();
                // setName is called inside the log message, so the rename happens as part of
                // building this string; its result is only logged.
                e_2.s("Zenith_HomeOneUI8xActivity",
                        "editDialog() : rename : " + CalibrationStep.getDevice(BaseScreen.getLastBtAddress()).setName(homeOneUI8xActivity.deviceName));
                String address = BaseScreen.getLastBtAddress();
                // The name is read back from storage for the last address rather than taken from
                // the edit field, so the title shows what was stored.
                String name = CalibrationStep.getDevice(address).toString();
                // A stored name whose text is "null" counts as missing, and the
                // device's Bluetooth name is used instead.
                if (name.equals("null")) {
                    name = BluetoothUtil.getDeviceName(address);
                }
                // An empty name sends no analytics event.
                if (!TextUtils.isEmpty(name)) {
                    // "a" when the name is still the default one, "b" when it was changed
                    SamsungAnalyticsUtil.sendEvent("2214", name.equals(BluetoothAddressUtil.getDefaultName(BaseScreen.getLastBtAddress())) ? "a" : "b");
                }
                e_2.s("Zenith_HomeOneUI8xActivity", "updateDeviceName() : name = " + name);
                // An empty name shows the generic device_name string instead of a blank title.
                String shownName = TextUtils.isEmpty(name) ? homeOneUI8xActivity.getString(StringRes.device_name) : name;
                homeOneUI8xActivity.appNameText.setText(shownName);
                // The dialog is closed only after the new name is shown.
                dialogInterface.cancel();
                return;
            default:
                HomeOneUI8xActivity.unpairDevice(this.activity);
                return;
        }
    }
}
