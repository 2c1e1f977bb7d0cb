// Stand-in for com.samsung.wearable.cloudhelper.scsp.odm.configuration.ConfigurationRequest, outside code that no registry here serves: a configuration request that keeps the answer or the failure it ended with.
package com.samsung.wearable.cloudhelper.scsp.odm.configuration;

import android.util.Log;

import com.samsung.scsp.framework.core.ScspException;

public class ConfigurationRequest {

    private static final String TAG = "ConfigurationRequest";

    public ContentInfo result;
    public Exception failure;

    public static void handleContentInfo(ConfigurationRequest request, ContentInfo info) {
        request.result = info;
    }

    public static void handleScspException(ConfigurationRequest request, ScspException e) {
        Log.w(TAG, "request failed, rcode " + e.rcode + ": " + e.getMessage());
        request.failure = e;
    }

    public static void handleException(ConfigurationRequest request, Exception e) {
        Log.w(TAG, "request failed: " + e);
        request.failure = e;
    }
}
