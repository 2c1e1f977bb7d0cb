package fotaservice;

import android.app.job.JobScheduler;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.android.fotaagent.FotaUpdateJobIntentService;

/**
 * Drops an update check that polling has queued and that has not run yet.
 */
public final class PollingScheduler {

    private PollingScheduler() {
    }

    public static void cancel() {
        JobScheduler scheduler = Application.instance.getSystemService(JobScheduler.class);
        if (scheduler != null) {
            scheduler.cancel(FotaUpdateJobIntentService.JOB_ID);
        }
    }
}
