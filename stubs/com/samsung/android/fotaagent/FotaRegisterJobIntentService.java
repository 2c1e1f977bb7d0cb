// Stand-in for com.samsung.android.fotaagent.FotaRegisterJobIntentService, outside code that no registry here serves: runs the device registration job; the update server cannot be reached, so registration fails.
package com.samsung.android.fotaagent;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

public class FotaRegisterJobIntentService extends JobIntentService {

    private static final String TAG = "FotaRegisterJob";

    /** Job id for device registration. */
    public static final int JOB_ID = 0x0F07A001;

    @Override
    protected void onHandleWork(Intent intent) {
        Object registerType = intent.getSerializableExtra("registerType");
        Log.w(TAG, "register (" + registerType + ") failed: the update server cannot be reached");
    }
}
