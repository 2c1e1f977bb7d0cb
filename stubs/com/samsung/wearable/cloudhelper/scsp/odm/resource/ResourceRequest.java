// Stand-in for com.samsung.wearable.cloudhelper.scsp.odm.resource.ResourceRequest, outside code that no registry here serves: a resource request that keeps the answer or the failure it ended with.
package com.samsung.wearable.cloudhelper.scsp.odm.resource;

import android.util.Log;

import com.samsung.scsp.framework.core.ScspException;

public class ResourceRequest {

    private static final String TAG = "ResourceRequest";

    public ResourceInfo result;
    public Exception failure;

    public static void handleResourceInfo(ResourceRequest request, ResourceInfo info) {
        request.result = info;
    }

    public static void handleScspException(ResourceRequest request, ScspException e) {
        Log.w(TAG, "request failed, rcode " + e.rcode + ": " + e.getMessage());
        request.failure = e;
    }

    public static void handleException(ResourceRequest request, Exception e) {
        Log.w(TAG, "request failed: " + e);
        request.failure = e;
    }
}
