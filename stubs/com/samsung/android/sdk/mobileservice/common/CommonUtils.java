// Stand-in for com.samsung.android.sdk.mobileservice.common.CommonUtils, outside code that no registry here serves: reads manifest metadata and the account agent's presence from the package manager.
package com.samsung.android.sdk.mobileservice.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class CommonUtils {

    /** The string metadata value under key in the given package's manifest, or null. */
    public static String a(Context context, String packageName, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            Object value = metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Whether the social service of the account agent is installed. */
    public static boolean b(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.samsung.android.mobileservice", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
