// Stand-in for com.samsung.android.fotaagent.FotaUpdateJobIntentService, outside code that no registry here serves: runs the update job; the update server cannot be reached, so a waiting checker hears -1.
package com.samsung.android.fotaagent;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import java.io.Serializable;

import app.log.IntListener;

public class FotaUpdateJobIntentService extends JobIntentService {

    private static final String TAG = "FotaUpdateJob";

    /** Job id for update checks that the polling alarm starts. */
    public static final int JOB_ID = 0x0F07A002;

    @Override
    protected void onHandleWork(Intent intent) {
        Object updateState = intent.getSerializableExtra("update_state");
        Log.w(TAG, "update (" + updateState + ") failed: the update server cannot be reached");
        Serializable callback = intent.getSerializableExtra("update_checker_callback");
        if (callback instanceof IntListener) {
            ((IntListener) callback).onValue(-1);
        }
    }
}
