package prs;

import android.content.Context;

import app.callback.ResultCallback;
import app.common.RetailExperienceAppSupport;
import app.pelletia.SaLog;
import app.pelletia.SaUtil;

/**
 * Answer of the account token request made for a device information upload. With a token, the
 * earbuds' serial and model number are registered, and the upload is marked done for this account
 * and serial number so it is not repeated.
 */
public final class PrsUploadCallback implements ResultCallback {
    private static final String TAG = "SaUploadDeviceInformation";

    public final Object errorListener;
    public final String serialNumber;
    public final String modelNumber;
    public final Context context;

    public PrsUploadCallback(Object errorListener, String serialNumber, String modelNumber, Context context) {
        this.errorListener = errorListener;
        this.serialNumber = serialNumber;
        this.modelNumber = modelNumber;
        this.context = context;
    }

    @Override
    public void onResult(RetailExperienceAppSupport result) {
        if (result == null || result.value == null) {
            SaLog.error(TAG, "no access token, device information not uploaded");
            return;
        }
        if (!PrsServer.registerDevice(result.value.toString(), serialNumber, modelNumber)) {
            SaLog.error(TAG, "device information upload failed");
            return;
        }
        SaLog.info(TAG, "device information uploaded");
        context.getSharedPreferences("samsung_account_prefs", 0).edit()
                .putBoolean(SaUtil.getAccountKeyPrefix(context) + serialNumber, true).apply();
    }
}
