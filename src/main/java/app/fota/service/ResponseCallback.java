/*
 * Result handler for a CalibrationStep, with its behaviour picked by a mode fixed at construction.
 * onResult receives an error string, or null on success. Mode 0 records whether the FME service is
 * ready in PackageVersionUtils. Other modes only log errors, under tags for two different home
 * screens.
 */
package app.fota.service;

import calibration.CalibrationStep;

import version.PackageVersionUtils;

import android.util.Log;

import com.bumptech.glide.e_2;

public final class ResponseCallback extends CalibrationStep {
    public final int mode;

    public ResponseCallback(int i) {
        super(4, false);
        this.mode = i;
    }

    @Override // app.calibration.CalibrationStep
    public final void onResult(String str) {
        // A null argument means success for every mode.
        switch (this.mode) {
            case 0:
                if (str == null) {
                    // On success the reply text is read from the inherited value field.
                    String str3 = (String) this.value;
                    e_2.s("Zenith_SmartThingsUtil", "getFmeServiceReady().onResponse() : result=" + str3);
                    // Only "true", ignoring case, marks the service ready; null or any other text
                    // gives false.
                    PackageVersionUtils.fmeServiceReady = "true".equalsIgnoreCase(str3);
                    return;
                }
                e_2.s("Zenith_SmartThingsUtil", "getFmeServiceReady().onResponse() : ".concat(str));
                // Any error marks the service as not ready.
                PackageVersionUtils.fmeServiceReady = false;
                return;
            case 1:
                // Mode 1 and the default mode do nothing on success.
                if (str != null) {
                    Log.e("Zenith_HomeActivity", "showAssociateAlert() : Error : ".concat(str));
                    return;
                }
                return;
            default:
                if (str != null) {
                    Log.e("Zenith_HomeOneUI8xActivity", "showAssociateAlert() : Error : ".concat(str));
                    return;
                }
                return;
        }
    }
}
