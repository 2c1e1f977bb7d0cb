/*
 * Bundles several small deferred jobs into one Runnable, with the job chosen by the integer kind
 * given at construction, so one class can be posted once for each job. Kinds 4 to 7 reset click or
 * touch blocking flags on a click listener and on widget providers. Kinds 0 and 8 report FOTA
 * errors, kind 2 asks for the audio cast proxy again, and kind 1 shows a toast. Any other value
 * clears the find-my-earbuds state. Each run executes exactly one branch and returns.
 */
package app.core.service;

import android.widget.Toast;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.appwidget.WidgetBudsControllerProvider;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProvider;
import com.samsung.accessory.hearablemgr.core.appwidget.facewidget.FaceWidgetProvider;

import app.audiocast.AudioCastProxy;
import app.bluetooth.manager.AppUtils;
import app.widget.SafeClickListener;
import app.findmy.FindMyEarbudsState;
import app.fumo.FumoState;
import com.samsung.accessory.fotaprovider.controller.RequestError;
import com.samsung.accessory.hearablemgr.core.fota.manager.FotaRequestController;

public final class DeferredAction implements Runnable {
    /**
     * Selects the branch run() takes. It is fixed at construction, so one instance does the same
     * job every time it is run.
     */
    public final int kind;

    public DeferredAction(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        // Values outside 0 to 8, negatives included, fall to the default branch and clear the
        // find-my state.
        switch (this.kind) {
            case 0:
                // The failure is told only if a FOTA request waits for its result.
                if (FotaRequestController.mRequestResultCallback != null) {
                    FotaRequestController.mRequestResultCallback.onFailure(RequestError.ERROR_FILE_TRANSFER);
                    return;
                }
                return;
            case 1:
                Toast.makeText(Application.instance, "MsgUsageReport : Buffer length error !!!", 1).show();
                return;
            case 2:
                e_2.s("SemBluetoothAudioCast", "retryToGetProxy() : run()");
                AudioCastProxy.requestProxy();
                return;
            case 3:
                {
                    // Only reads the receiver's static field.
                    int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                    return;
                }
            case 4:
                // Kinds 4 to 7 each set one static flag to false and touch nothing else, so
                // running them while the flag is already false changes nothing.
                SafeClickListener.clickBlocked = false;
                return;
            case 5:
                WidgetBudsControllerProvider.quickControlBlocked = false;
                return;
            case 6:
                CoverWidgetMasterProvider.touchBlocked = false;
                return;
            case 7:
                FaceWidgetProvider.clickBlocked = false;
                return;
            case 8:
                // The consumer-modified error is reported only when the shared FUMO state is
                // marked modified; otherwise this kind does nothing.
                if (FumoState.INSTANCE.modified) {
                    AppUtils.handleFumoError(RequestError.ERROR_CONSUMER_MODIFIED);
                    return;
                }
                return;
            default:
                FindMyEarbudsState.setState(null);
                return;
        }
    }
}
