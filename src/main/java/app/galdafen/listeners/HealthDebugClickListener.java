/*
 * Dispatches taps on the health verification debug buttons. The constructor's int picks one of
 * twenty branches, and every value other than 0 to 18 shares the default one. Each branch does one
 * of four things: it toggles a stored flag and tells the plugin through
 * Util.sendPermissionBroadcast, sends raw byte commands through
 * VerificationHealthActivity.sendCommand, forwards a code to sendDebugRequest or
 * sendHistoryRequest, or opens a date picker for a start or end time. State lives in the
 * activity's SharedPreferences, so button labels and later taps depend on what earlier taps wrote
 * there.
 */
package app.galdafen.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;


import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.galdafen.VerificationHealthActivity;

import app.log.Logger2;

import text.LogUtil;

public final class HealthDebugClickListener implements View.OnClickListener {
    public final int type;
    public final VerificationHealthActivity activity;

    public HealthDebugClickListener(VerificationHealthActivity verificationHealthActivity, int i) {
        this.type = i;
        this.activity = verificationHealthActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        VerificationHealthActivity verificationHealthActivity = this.activity;
        switch (i) {
            case 0:
                // Toggles the log-dump flag. The inverted value is saved with commit, so it is
                // written before the broadcast below sends the same value with
                // KEY_PLUGIN_DEBUG_CMD 1.
                boolean z = verificationHealthActivity.prefs.getBoolean("KEY_HEALTH_DATA_LOG_DUMP_ON_OFF", false);
                Logger2.logValue("Health Data LogDump enable status before: ", "Zenith_VerificationHealthActivity", z);
                SharedPreferences.Editor edit = verificationHealthActivity.prefs.edit();
                boolean z2 = !z;
                edit.putBoolean("KEY_HEALTH_DATA_LOG_DUMP_ON_OFF", z2).commit();
                Intent intent = new Intent("com.samsung.accessory.hearablemgr.module.galdafen.ACTION_PLUGIN_DEBUG_CMD");
                intent.putExtra("KEY_PLUGIN_DEBUG_CMD", 1);
                intent.putExtra("KEY_HEALTH_DATA_LOG_DUMP_ON_OFF", z2);
                Util.sendPermissionBroadcast(Application.getContext(), intent);
                return;
            case 1:
                // Opens the date picker with type 9 and index 1. The default branch uses type 9
                // with index 0, and cases 17 and 18 use type 1 with index 0 and 1.
                verificationHealthActivity.showDatePicker((byte) 9, 1);
                return;
            case 2:
                // Command 2 carries no value extra, unlike command 1 in case 0; the toast text
                // comes from getCommandName(36).
                Intent intent2 = new Intent("com.samsung.accessory.hearablemgr.module.galdafen.ACTION_PLUGIN_DEBUG_CMD");
                intent2.putExtra("KEY_PLUGIN_DEBUG_CMD", 2);
                Util.sendPermissionBroadcast(Application.getContext(), intent2);
                VerificationHealthActivity.showToast(VerificationHealthActivity.getCommandName(36));
                return;
            case 3:
                // Reads the previous wear flag and saves its inverse with apply. The last byte and
                // the button label follow the old value, so a flag that was false sends 1 and
                // shows Wear On.
                boolean z3 = verificationHealthActivity.prefs.getBoolean("KEY_WEAR_ON_OFF_EVENT", false);
                SharedPreferences.Editor edit2 = verificationHealthActivity.prefs.edit();
                boolean z4 = !z3;
                edit2.putBoolean("KEY_WEAR_ON_OFF_EVENT", z4).apply();
                // Last byte carries the new wear state: 0 = off, 1 = on
                byte[] bArr = {54, 4, 2, 0};
                if (z3) {
                    bArr[3] = 0;
                    verificationHealthActivity.wearOnOffButton.setText("Wear Off");
                } else {
                    bArr[3] = 1;
                    verificationHealthActivity.wearOnOffButton.setText("Wear On");
                }
                VerificationHealthActivity.sendCommand(bArr);
                Log.i("Zenith_VerificationHealthActivity", "isWearOnUpdated: " + z4);
                return;
            case 4:
                // Bud choice: the first option gives 0, otherwise the second gives 1, otherwise 2.
                // For example, with neither option checked the command sent is {53, 1, 2}.
                boolean isChecked = verificationHealthActivity.firstBudsOption.isChecked();
                int i5 = 2;
                if (isChecked) {
                    i5 = 0;
                } else if (verificationHealthActivity.secondBudsOption.isChecked()) {
                    i5 = 1;
                }
                VerificationHealthActivity.sendCommand(new byte[]{53, 1, (byte) i5});
                // The selection and the raw event flag are both stored with commit, and the log
                // line prints commit's boolean result. updateHrmRawButtons runs only after both
                // writes.
                verificationHealthActivity.prefs.edit().putInt("KEY_HRM_RAW_SELECTED_BUDS", i5).commit();
                Log.i("Zenith_VerificationHealthActivity", "HrmRawEvent after start: " + verificationHealthActivity.prefs.edit().putBoolean("KEY_HRM_RAW_EVENT", true).commit());
                verificationHealthActivity.updateHrmRawButtons();
                VerificationHealthActivity.showToast(VerificationHealthActivity.getCommandName(32));
                return;
            case 5:
                // Same selection rule as case 4, but the second command byte is 2 and
                // KEY_HRM_RAW_EVENT is set to false.
                boolean isChecked2 = verificationHealthActivity.firstBudsOption.isChecked();
                int i7 = 2;
                if (isChecked2) {
                    i7 = 0;
                } else if (verificationHealthActivity.secondBudsOption.isChecked()) {
                    i7 = 1;
                }
                VerificationHealthActivity.sendCommand(new byte[]{53, 2, (byte) i7});
                verificationHealthActivity.prefs.edit().putInt("KEY_HRM_RAW_SELECTED_BUDS", i7).commit();
                Log.i("Zenith_VerificationHealthActivity", "HrmRawEvent after end: " + verificationHealthActivity.prefs.edit().putBoolean("KEY_HRM_RAW_EVENT", false).commit());
                verificationHealthActivity.updateHrmRawButtons();
                VerificationHealthActivity.showToast(VerificationHealthActivity.getCommandName(33));
                return;
            case 6:
                // Cases 6 and 7 differ only in the command number, 3 or 4, and the name shown in
                // the toast.
                Intent intent3 = new Intent("com.samsung.accessory.hearablemgr.module.galdafen.ACTION_PLUGIN_DEBUG_CMD");
                intent3.putExtra("KEY_PLUGIN_DEBUG_CMD", 3);
                Util.sendPermissionBroadcast(Application.getContext(), intent3);
                VerificationHealthActivity.showToast(VerificationHealthActivity.getCommandName(34));
                return;
            case 7:
                Intent intent4 = new Intent("com.samsung.accessory.hearablemgr.module.galdafen.ACTION_PLUGIN_DEBUG_CMD");
                intent4.putExtra("KEY_PLUGIN_DEBUG_CMD", 4);
                Util.sendPermissionBroadcast(Application.getContext(), intent4);
                VerificationHealthActivity.showToast(VerificationHealthActivity.getCommandName(35));
                return;
            case 8:
                // Cases 8 to 13 each map a button to a sendDebugRequest code, and the codes do not
                // follow button order: for example, case 11 sends 10 and case 13 sends 9.
                verificationHealthActivity.sendDebugRequest(1);
                return;
            case 9:
                verificationHealthActivity.sendDebugRequest(2);
                return;
            case 10:
                verificationHealthActivity.sendDebugRequest(3);
                return;
            case 11:
                verificationHealthActivity.sendDebugRequest(10);
                return;
            case 12:
                verificationHealthActivity.sendDebugRequest(5);
                return;
            case 13:
                verificationHealthActivity.sendDebugRequest(9);
                return;
            case 14:
                com.bumptech.glide.e_2.s("Zenith_VerificationHealthActivity", "handleSpinnerSensorRegisterItem");
                // Position 0 counts as no choice and only asks the user to pick. Any later
                // position is sent as the last command byte and has its own keyRegisterSensor_
                // flag.
                int selectedItemPosition = verificationHealthActivity.sensorSpinner.getSelectedItemPosition();
                if (selectedItemPosition > 0) {
                    String str = (String) verificationHealthActivity.sensorSpinner.getItemAtPosition(selectedItemPosition);
                    // Second byte is 6 to register the sensor, 7 to unregister it
                    byte[] bArr2 = {54, 6, 2, (byte) selectedItemPosition};
                    boolean z5 = verificationHealthActivity.prefs.getBoolean(LogUtil.concat(selectedItemPosition, "keyRegisterSensor_"), false);
                    if (z5) {
                        bArr2[1] = 7;
                    }
                    VerificationHealthActivity.sendCommand(bArr2);
                    verificationHealthActivity.prefs.edit().putBoolean("keyRegisterSensor_" + selectedItemPosition, !z5).apply();
                    // apply updates the in-memory preferences at once, so this reread already
                    // returns the toggled value that sets the button label.
                    boolean z6 = verificationHealthActivity.prefs.getBoolean("keyRegisterSensor_" + selectedItemPosition, false);
                    if (z6) {
                        verificationHealthActivity.registerButton.setText("Unregister");
                    } else {
                        verificationHealthActivity.registerButton.setText("Register");
                    }
                    // The toast follows the old value. For example, at position 3 not yet
                    // registered, the bytes are {54, 6, 2, 3}, the flag becomes true, the button
                    // reads Unregister and the toast says registered.
                    if (z5) {
                        VerificationHealthActivity.showToast(str + " unregistered");
                        return;
                    } else {
                        VerificationHealthActivity.showToast(str + " registered");
                        return;
                    }
                } else {
                    VerificationHealthActivity.showToast("Selected an item");
                    return;
                }
            case 15:
                // Cases 15 and 16 pass 0 and 1 to sendHistoryRequest.
                verificationHealthActivity.sendHistoryRequest(0);
                return;
            case 16:
                verificationHealthActivity.sendHistoryRequest(1);
                return;
            case 17:
                // Type 1 with index 0 here and index 1 in case 18; in HealthTimeSetListener, index
                // 0 fills startTime and index 1 fills endTime.
                verificationHealthActivity.showDatePicker((byte) 1, 0);
                return;
            case 18:
                verificationHealthActivity.showDatePicker((byte) 1, 1);
                return;
            default:
                // Every type not matched above lands here, negative values included.
                verificationHealthActivity.showDatePicker((byte) 9, 0);
                return;
        }
    }
}
