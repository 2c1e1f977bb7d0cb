package app.core.service;

import android.util.Log;

import com.bumptech.glide.e_2;

import app.fota.FotaProcess;

import java.util.TimerTask;

/**
 * Runs when the FOTA response wait expires. It clears the owner's timer reference first, so
 * resetFotaStatus finds no timer left to cancel.
 */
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
        if (FotaProcess.instance.getCurrent() != null) {
            FotaProcess.terminate(3);
        }
        fotaTransferManager.resetFotaStatus();
    }
}
