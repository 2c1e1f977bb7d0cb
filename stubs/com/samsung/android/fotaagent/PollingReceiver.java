// Stand-in for com.samsung.android.fotaagent.PollingReceiver, outside code that no registry here serves: the polling alarm starts an update check job.
package com.samsung.android.fotaagent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public class PollingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"sec.fotaprovider.action.POLLING_TIME".equals(intent.getAction())) {
            return;
        }
        Intent work = new Intent(context, FotaUpdateJobIntentService.class);
        work.putExtra("update_state", "polling");
        JobIntentService.enqueueWork(context, FotaUpdateJobIntentService.class, FotaUpdateJobIntentService.JOB_ID, work);
    }
}
