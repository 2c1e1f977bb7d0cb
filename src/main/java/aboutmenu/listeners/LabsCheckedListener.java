/*
 * Handles the two Labs switches: mode 0 handles the outside double-tap option and any other mode
 * handles sound-sync adjustment. Each change sends a one-byte on/off SPP command unless the
 * activity's extraSoundPending flag is set. It then stores the value in the shared settings
 * object, logs an analytics event and status, and clears the flag.
 */
package aboutmenu.listeners;

import app.bluetooth.manager.AppUtils;

import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public final class LabsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final LabsActivity activity;

    public LabsCheckedListener(LabsActivity labsActivity, int mode) {
        this.mode = mode;
        this.activity = labsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0:
                LabsActivity labsActivity = this.activity;
                // Only send to the device when the change did not come from it
                if (!labsActivity.extraSoundPending) {
                    // The first byte selects the feature and the second carries 1 for on or 0 for
                    // off.
                    AppUtils.sendSppCommand((byte) -107, isChecked ? (byte) 1 : (byte) 0, Application.coreService);
                }
                labsActivity.settings.outsideDoubleTap = isChecked;
                // The event value "b" marks switched on and "a" marks switched off; the status
                // string is then refreshed from the stored setting as "1" or "0".
                SamsungAnalyticsUtil.sendEvent("2348", "264", null, isChecked ? "b" : "a");
                SamsungAnalyticsUtil.setStatusString("2349", labsActivity.settings.outsideDoubleTap ? "1" : "0");
                // Cleared on every call, so one pending mark suppresses one outgoing command.
                // CompoundButton only calls this listener when the state actually changes.
                labsActivity.extraSoundPending = false;
                return;
            default:
                LabsActivity labsActivity2 = this.activity;
                if (!labsActivity2.extraSoundPending) {
                    AppUtils.sendSppCommand((byte) -123, isChecked ? (byte) 1 : (byte) 0, Application.coreService);
                }
                labsActivity2.settings.adjustSoundSync = isChecked;
                SamsungAnalyticsUtil.sendEvent("2338", "264", null, isChecked ? "b" : "a");
                SamsungAnalyticsUtil.setStatusString("2339", labsActivity2.settings.adjustSoundSync ? "1" : "0");
                labsActivity2.extraSoundPending = false;
                return;
        }
    }
}
