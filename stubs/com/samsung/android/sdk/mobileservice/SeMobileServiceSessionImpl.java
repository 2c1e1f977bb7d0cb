// Stand-in for com.samsung.android.sdk.mobileservice.SeMobileServiceSessionImpl, outside code that no registry here serves: the account service agent is not there, so connecting reports failure.
package com.samsung.android.sdk.mobileservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.sdk.mobileservice.common.CommonUtils;
import com.samsung.android.sdk.mobileservice.util.SdkLog;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SeMobileServiceSessionImpl implements SeMobileServiceSession {

    private static final String TAG = "SeMobileServiceSession";

    private final Context context;
    private final Set<String> services;
    private final ConnectionResultCallback callback;
    private final String appId;
    private boolean connected;

    public SeMobileServiceSessionImpl(Context context, Set<String> services, ConnectionResultCallback callback, String appId) {
        this.context = context;
        this.services = services == null ? Collections.<String>emptySet() : new HashSet<>(services);
        this.callback = callback;
        this.appId = appId;
    }

    /** Connects; no agent can be bound here, so the callback hears the failure on the main thread. */
    public void b() {
        SdkLog.b(TAG, "connect " + services + " for " + appId);
        final int reason = context != null && CommonUtils.b(context) ? ERROR_CONNECTION_FAILED : ERROR_AGENT_NOT_INSTALLED;
        connected = false;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.b(reason));
        }
    }

    /** Disconnects. */
    public void c() {
        SdkLog.b(TAG, "disconnect");
        connected = false;
    }

    /** Whether the profile service is usable on this session. */
    public boolean i() {
        return connected && services.contains("ProfileService");
    }
}
