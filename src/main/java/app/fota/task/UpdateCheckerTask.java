/*
 * Answers an update-check request from another package. For a device that is not registered, x()
 * reports -1 to the caller's IntListener. Otherwise y() enqueues a polling-style update check on
 * FotaUpdateJobIntentService and passes the requesting package name and the same callback along as
 * extras.
 */
package app.fota.task;

import app.fotaactions.JobIds;
import logging.AppLog;
import androidx.core.app.JobIntentService;
import app.log.IntListener;
import app.update.UpdateState;

import com.samsung.accessory.hearablemgr.Application;
import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.e_2;
import com.samsung.android.fotaagent.FotaUpdateJobIntentService;

public final class UpdateCheckerTask extends e_2 {
    public final IntListener callback;
    public final String packageName;

    public UpdateCheckerTask(String packageName, Bundle bundle) {
        this.packageName = packageName;
        // The callback comes from the bundle's serializable entry and may be null, in which case
        // x() notifies nobody. A value that is not an IntListener throws ClassCastException here.
        this.callback = (IntListener)bundle.getSerializable("updateCheckerCallback");
    }

    @Override
    public final void x() {
        AppLog.info("[UpdateChecker] fail in update checking because not registered");
        IntListener callback = this.callback;
        if (callback != null) {
            // -1 is the failure value handed to the caller when the device is not registered.
            callback.onValue(-1);
        }

    }

    @Override
    public final void y() {
        AppLog.info("[UpdateChecker]");
        AppLog.info("[UpdateChecker]");
        Intent intent = new Intent(Application.instance, FotaUpdateJobIntentService.class);
        intent.putExtra("update_state", UpdateState.INITIALIZE_UPDATE_CHECKING_VIA_POLLING);
        intent.putExtra("package_name_for_update_checker", this.packageName);
        intent.putExtra("update_checker_callback", this.callback);
        intent.addFlags(32);
        // Uses the same update job id as the FotaStateAction update paths.
        JobIntentService.enqueueWork(Application.instance, FotaUpdateJobIntentService.class, JobIds.INSTANCE.updateJobId, intent);
    }
}
