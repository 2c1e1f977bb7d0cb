/*
 * Runs on the manager's Timer when a FOTA response does not arrive in time. It first clears the
 * owner's responseTimer, so the reset finds no timer left to cancel. It then reports a
 * file-transfer failure to any waiting request callback and calls resetFotaStatus to clear the
 * transfer state.
 */
package app.core.service;

import android.util.Log;

import com.bumptech.glide.e_2;

import com.samsung.accessory.fotaprovider.controller.RequestError;
import com.samsung.accessory.hearablemgr.core.fota.manager.FotaRequestController;

import java.util.TimerTask;

public final class ResponseTimeoutTask extends TimerTask {
    public final FotaTransferManager owner;

    public ResponseTimeoutTask(FotaTransferManager fotaTransferManager) {
        this.owner = fotaTransferManager;
    }

    @Override
    public final void run() {
        Log.i("Zenith_FotaTransferManager", "FOTAUpdateResponseTimeOut");
        FotaTransferManager fotaTransferManager = this.owner;
        fotaTransferManager.responseTimer = null;
        e_2.s("Zenith_FotaTransferManager", "killFOTAProcess()");
        if (FotaRequestController.mRequestResultCallback != null) {
            FotaRequestController.mRequestResultCallback.onFailure(RequestError.ERROR_FILE_TRANSFER);
        }
        fotaTransferManager.resetFotaStatus();
    }
}
