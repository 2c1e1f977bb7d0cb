/*
 * Answers two account questions for the app, and both fall back to false when a lookup fails. The
 * first asks whether the package named by TYPE_SAMSUNG_ACCOUNT is installed and declares a
 * positive AccountManagerProvider metadata value. The second asks whether a content-provider call
 * named isChildAccount reports true for a given app id, which getAppID reads from string
 * resources.
 */
package com.samsung.accessory.hearablemgr.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;

import android.util.Log;

public class SamsungKidAccountUtil {
    private static final String TAG = "Zenith_SamsungKidAccountUtil";

    public static final String TYPE_SAMSUNG_ACCOUNT = "com.osp.app.signin";

    /**
     * Masks the class hash down to its low 16 bits, so the value always lies in 0..65535 whatever
     * the identity hash is.
     */
    public static final int REQUEST_CODE = SamsungKidAccountUtil.class.hashCode() & 0xffff;

    /**
     * Returns true only when the package is installed and its manifest metadata holds a positive
     * float under AccountManagerProvider. A missing package, null metadata or an absent key all
     * leave version at 0 and give false. No account state is read here.
     */
    public static boolean isSignedInFamily() {
        float version = 0f;
        PackageManager pm = Application.getContext().getPackageManager();

        ApplicationInfo info = null;
        try {
            info = pm.getApplicationInfo(TYPE_SAMSUNG_ACCOUNT, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        if (info != null && info.metaData != null) {
            version = info.metaData.getFloat("AccountManagerProvider", 0f);
        }

        braladex.android.util.Log.d(TAG, "version : " + version);
        return version > 0f;
    }

    public static String getAppID(Context context) {
        return context.getString(R.string.samsung_account_app_id);
    }

    public static boolean isChildAccount(Context context, String appId) {
        ContentResolver contentResolver = context.getContentResolver();
        // Provider authority built from fixed parts; the method name and appId are passed to
        // call() below.
        String uriString = "content://" + "com.samsung.android.elsanor" + ".accountmanagerprovider";

        String resultMessage;
        int resultCode;
        Uri uri = Uri.parse(uriString);
        Bundle bundle = null;
        try {
            // Any exception from call(), for example when no provider answers for this authority,
            // makes the check return false.
            bundle = contentResolver.call(uri, "isChildAccount", appId, null);
        } catch (Exception e) {
            e.getMessage();
            return false;
        }

        if (bundle != null) {
            // result_code defaults to 1, so a bundle without it counts as failure. The result is
            // true only for code 0 with a message exactly equal to "true"; code 0 with "TRUE"
            // still gives false.
            resultCode = bundle.getInt("result_code", 1);
            resultMessage = bundle.getString("result_message", "");
            Log.d(TAG, "isChildAccount() resultCode : " + resultCode);
            Log.d(TAG, "isChildAccount() resultMessage : " + resultMessage);

            if (resultCode == 0) {
                if ("true".equals(resultMessage)) {
                    return true;
                }
            }
        }
        return false;
    }
}
