/*
 * Saves the auto-update choice when one of the dialog's auto-update radio buttons becomes checked.
 * It writes the same int to a named SharedPreferences file and to Preferences, then updates the
 * activity's radio checks. The type given at construction picks the branch: type 0 stores 0, and
 * any other type stores 1. EarbudsUpdateClickListener attaches type 0 to the never radio and type
 * 1 to the Wi-Fi-only radio.
 */
package app.fota.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.module.mainmenu.EarbudsSoftwareUpdateActivity;

import com.samsung.accessory.hearablemgr.Application;
import logging.AppLog;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import modes.AutoUpdateModes;

public final class AutoUpdateCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Branch selector fixed at construction; only 0 is tested, and every other value takes the
     * default branch.
     */
    public final int type;
    public final EarbudsSoftwareUpdateActivity activity;

    public AutoUpdateCheckedListener(EarbudsSoftwareUpdateActivity earbudsSoftwareUpdateActivity, int i) {
        this.type = i;
        this.activity = earbudsSoftwareUpdateActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        EarbudsSoftwareUpdateActivity activity = this.activity;
        switch (this.type) {
            case 0:
                // Unchecked callbacks return without writing, so only the newly selected button
                // saves a value.
                if (z) {
                    AppLog.info("set autoUpdateState to ".concat(AutoUpdateModes.toModeName(1)));
                    // The same value goes to both the FOTAPROVIDER_PREFERENCE file and
                    // Preferences, so the two stores agree after each change.
                    SharedPreferences sharedPreferences = Application.instance.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0);
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.remove("FOTAPROVIDER_AUTO_UPDATE");
                        editor.putInt("FOTAPROVIDER_AUTO_UPDATE", 0);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so the check-change callback does not block on storage.
                        editor.apply();
                    }
                    Preferences.putInt("preference_fota_process.auto_update_state", 0);
                    activity.setRadioChecks(true, false, false);
                }
                return;
            // Reached for type 1 and any other nonzero type, which save 1 instead of 0.
            default:
                if (z) {
                    AppLog.info("set autoUpdateState to ".concat(AutoUpdateModes.toModeName(2)));
                    SharedPreferences sharedPreferences = Application.instance.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0);
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.remove("FOTAPROVIDER_AUTO_UPDATE");
                        editor.putInt("FOTAPROVIDER_AUTO_UPDATE", 1);
                        editor.apply();
                    }
                    Preferences.putInt("preference_fota_process.auto_update_state", 1);
                    activity.setRadioChecks(false, true, false);
                }
                return;
        }
    }
}
