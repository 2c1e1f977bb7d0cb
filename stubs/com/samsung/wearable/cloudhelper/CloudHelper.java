// Stand-in for com.samsung.wearable.cloudhelper.CloudHelper, outside code that no registry here serves: runs cloud requests against a server that cannot be reached, so each fails with ScspException.
package com.samsung.wearable.cloudhelper;

import android.content.Context;

import com.samsung.scsp.framework.core.ScspException;

public class CloudHelper {

    private static Context context;
    private static String clientId;

    public static synchronized void initialize(Context appContext, String id, boolean useDefaultServer) {
        context = appContext;
        clientId = id;
    }

    public static synchronized void executeRequest(Object request) throws ScspException {
        if (context == null) {
            throw new IllegalStateException("CloudHelper is not initialized");
        }
        throw new ScspException(ScspException.NETWORK_UNAVAILABLE, "the server cannot be reached (client " + clientId + ")");
    }
}
