// Stand-in for com.samsung.scsp.common.DeviceHealthCheckPushExecutorImpl, outside code that no registry here serves: a device health check asked for by push; its report would go to a server that cannot be reached.
package com.samsung.scsp.common;

import android.util.Log;

public class DeviceHealthCheckPushExecutorImpl {

    public static void process(PushVo push) {
        Log.w("DeviceHealthCheckPush", "health check " + push.category + " not reported: the server cannot be reached");
    }
}
