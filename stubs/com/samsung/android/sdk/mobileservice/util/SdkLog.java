// Stand-in for com.samsung.android.sdk.mobileservice.util.SdkLog, outside code that no registry here serves: debug logging.
package com.samsung.android.sdk.mobileservice.util;

import android.util.Log;

public class SdkLog {

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
