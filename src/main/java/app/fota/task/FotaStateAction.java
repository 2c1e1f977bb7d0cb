/*
 * Performs one FOTA state transition, chosen by the action number, in two forms: x() for a device
 * that is not registered and y() for one that is, as the log text of actions 0 and 1 shows. Action
 * 0 reacts to a Bluetooth connect, 1 to a disconnect, 2 runs auto update, 3 shows the last update
 * screen, 4 clears stored device and update info, and 5 registers after setup or processes a
 * plugin request. Any other value handles the menu entry. The update paths enqueue work on
 * FotaUpdateJobIntentService under the shared update job id.
 */
package app.fota.task;

import app.bluetooth.manager.AppUtils;
import app.connection.ConnectionCallback;
import app.defaults.FotaRequestController;
import app.dispatch2.MultiHandler;
import app.download.DownloadController;
import app.fota.FotaManager2;
import app.fotaactions.FotaActions;
import app.fotaactions.JobIds;
import logging.AppLog;
import app.fumo.ActivityLauncher;
import androidx.core.app.JobIntentService;
import fotaservice.PollingScheduler;
import app.prefs.BaseScreen;
import quickpanel.QuickPanelManager;
import app.register.DeviceInitializer;
import app.fota.register.RegisterType;
import app.status.FumoStatusStore;
import app.system.CommonUtils2;
import app.tasks.CancelByTagTask;
import fota.FotaStatus;
import app.update.UpdateState;
import com.samsung.accessory.hearablemgr.Application;
import workimpl.WorkRuntime;
import com.samsung.accessory.hearablemgr.core.service.FotaManager;
import app.xuievent.XuiEvents;
import app.xuitype.XEvent;
import app.xuitype.XuiState;

import com.accessorydm.ui.lastupdate.XUILastUpdateActivity;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.samsung.android.fotaagent.FotaRegisterJobIntentService;
import com.samsung.android.fotaagent.FotaUpdateJobIntentService;

import android.content.Intent;
import android.content.SharedPreferences;

public final class FotaStateAction extends e_2 {
    /**
     * Picks the branch in both x() and y(). Values above 5 and negatives go to the default menu
     * branch.
     */
    public final int action;

    public FotaStateAction(int n) {
        super();
        this.action = n;
    }

    @Override
    public final void x() {
        switch (this.action) {
            case 0:
                AppLog.info("BT is connected but device is not registered, so register first");
                ((FotaManager2) QuickPanelManager.INSTANCE.delegate).doMyConnection2(new ConnectionCallback());
                return;
            case 1:
                AppLog.info("BT is disconnected but device is not registered, so cancel initializing device for registration");
                DeviceInitializer initializer = DeviceInitializer.INSTANCE;
                AppLog.info("cancel scheduled initializing device");
                WorkRuntime scheduler = WorkRuntime.getInstance(Application.instance);
                // The cancellation is selected by the initializer's task tag and handed to the
                // work runtime's task executor.
                CancelByTagTask cancelTask = new CancelByTagTask(scheduler, initializer.taskTag, 1);
                scheduler.taskExecutor.execute(cancelTask);
                return;
            // Actions 2 and 3 do their work only in y(); here they only log an error.
            case 2:
                AppLog.error("wrong behavior");
                return;
            case 3:
                AppLog.error("wrong behavior");
                return;
            case 4:
                AppLog.info("reset previous device and update information");
                AppLog.info("Clear previous device and update information");
                c_2.R();
                AppLog.info("");
                // Both the polling time and the last-check time are reset to 0 by broadcasts
                // limited to this app's package, before the FOTA database is cleared. y() action 4
                // repeats these same steps.
                FotaRequestController.broadcast(new Intent(FotaActions.ACTION_SET_POLLING_TIME).putExtra("time", 0L).setPackage(Application.instance.getPackageName()));
                FotaRequestController.broadcast(new Intent(FotaManager.FOTA_CHECKED_DATE_UPDATE).putExtra("time", 0L).setPackage(Application.instance.getPackageName()));
                CommonUtils2.resetFotaDatabase(Application.instance);
                return;
            case 5:
                AppLog.info("register device after setup wizard completed");
                // Registration uses the delayed background type. If the database still shows
                // registration as active, it is reset first so old data is not carried into the
                // new registration.
                RegisterType type = RegisterType.BACKGROUND_WITH_DELAY;
                AppLog.info("register type: " + type);
                if (CommonUtils2.isRegistrationActive()) {
                    AppLog.info("DB might be not cleared before register, so reset");
                    CommonUtils2.resetFotaDatabase(Application.instance);
                }
                Intent intent2 = new Intent(Application.instance, FotaRegisterJobIntentService.class);
                intent2.addFlags(32);
                intent2.putExtra("registerType", type);
                // Enqueued under the register job id, which is separate from the update job id
                // used by the y() paths.
                JobIntentService.enqueueWork(Application.instance, FotaRegisterJobIntentService.class, JobIds.INSTANCE.registerJobId, intent2);
                return;
            default:
                AppLog.info("register device by menu");
                e_2.l0(RegisterType.FOREGROUND);
                return;
        }
    }

    @Override
    public final void y() {

        switch(this.action)
        {
            case 0:
                // A second connect is skipped when already connected; otherwise a MultiHandler
                // tied to this action is the connection callback.
                if (((FotaManager2)QuickPanelManager.INSTANCE.delegate).isConnected2()) {
                    AppLog.info("BT is already connected, so do nothing");
                } else {
                    AppLog.info("BT is connected and device is registered, so start everything");
                    ((FotaManager2)QuickPanelManager.INSTANCE.delegate).doMyConnection2(new MultiHandler(13, this));
                }
                break;
            case 1:
                AppLog.info("BT is disconnected and device is registered, so stop everything");
                ((FotaManager2)QuickPanelManager.INSTANCE.delegate).disconnectMyConnection2();
                AppLog.info("");
                // The download keeps running in download mode 3; every other mode stops it.
                if(FumoStatusStore.getDownloadMode() != 3)
                {
                    DownloadController.stop();
                }

                AppLog.info("");
                e_2.w0(Application.instance);
                PollingScheduler.cancel();
                c_2.R();

                AppLog.info("");
                UpdateState updateState = UpdateState.STOP_WAITING_ON_UPDATE_RESULT;

                // While the change-device guard is active, the stop request is not enqueued and
                // actions are blocked temporarily instead.
                if (CommonUtils2.isWithinChangeGuard()) {
                    AppLog.error("in changed device progress");
                    CommonUtils2.blockActionTemporarily();
                } else {
                    Intent intent = new Intent(Application.instance, FotaUpdateJobIntentService.class);
                    intent.putExtra("update_state", updateState);
                    intent.putExtra("msg", (String)null);
                    intent.addFlags(32);
                    JobIntentService.enqueueWork(Application.instance, FotaUpdateJobIntentService.class, JobIds.INSTANCE.updateJobId, intent);
                }
                break;
            case 2:
                AppLog.info("execute auto update");
                AppLog.info("");
                boolean supportsAutoUpdate = false;
                // A null SharedPreferences and a missing key both leave auto update unsupported.
                SharedPreferences sharedPreferences = Application.instance.getSharedPreferences("FOTAPROVIDER_PREFERENCE", 0);
                if (sharedPreferences != null) {
                    supportsAutoUpdate = sharedPreferences.getBoolean("FOTAPROVIDER_SUPPORT_AUTO_UPDATE", false);
                }
                AppLog.info("set isSupportAutoUpdate to " + supportsAutoUpdate);
                // Checks run in order: supported, then not switched off (state 1), then for state
                // 2 Wi-Fi must be connected. For example, state 2 without Wi-Fi stops here.
                if (!supportsAutoUpdate) {
                    AppLog.info("auto update is not supported");
                } else if (CommonUtils2.getAutoUpdateState() == 1) {
                    AppLog.info("Auto Update is off");
                } else if (CommonUtils2.getAutoUpdateState() == 2 && !BaseScreen.isWifiConnected(Application.instance)) {
                    AppLog.info("Auto Update is set to Wi-Fi only, but Wi-Fi is not available");
                } else {
                    int status = FumoStatusStore.getStatus();
                    // Only these seven FUMO statuses allow auto update; any other status just logs
                    // and ends the branch.
                    if (status != 30 && status != 40 && status != 50 && status != 200 && status != 220 && status != 250 && status != 251) {
                        AppLog.info("To execute auto update is not available");
                        AppLog.info("auto update is not available in current status");
                    } else {
                        AppLog.info("To execute auto update is available");
                        FumoStatusStore.setUpdateTrigger(2);
                        // Tracing the allowed statuses: 30 resumes the download, 40 and 250 resume
                        // the copy, and 200 resumes the install. The others (50, 220 and 251)
                        // reach the Unexpected case log after the update trigger has already been
                        // set to 2.
                        if (status != 10 && status != 30) {
                            if (status != 40) {
                                if (status == 200) {
                                    FotaStatus.resumeInstall();
                                    return;
                                }

                                if (status != 250) {
                                    AppLog.error("Unexpected case");
                                    return;
                                }
                            }

                            AppLog.info("Resume Copy Event Send");
                            // The copy-in-progress UI event is sent only while an update is
                            // running, but startFumoIdle runs either way.
                            if (FotaStatus.isUpdating()) {
                                XuiEvents.sendUiEvent(XuiState.XUI_DL_COPY_IN_PROGRESS, null);
                            }

                            AppUtils.startFumoIdle();
                        } else {
                            AppLog.info("Resume Download Event Send");
                            // The download-in-progress UI event is sent only while a download
                            // runs, but the connect event is always sent.
                            if (FotaStatus.isDownloadInProgress()) {
                                XuiEvents.sendUiEvent(XuiState.XUI_DL_DOWNLOAD_IN_PROGRESS, null);
                            }

                            XuiEvents.sendEvent(XEvent.XEVENT_DL_CONNECT, null);
                        }
                    }
                }
                break;
            case 3:
                AppLog.info("show last update info");
                ActivityLauncher.launch(XUILastUpdateActivity.class);
                break;
            case 4:
                AppLog.info("reset previous device and update information");
                AppLog.info("Clear previous device and update information");
                c_2.R();
                AppLog.info("");
                FotaRequestController.broadcast(new Intent(FotaActions.ACTION_SET_POLLING_TIME).putExtra("time", 0L).setPackage(Application.instance.getPackageName()));
                FotaRequestController.broadcast(new Intent(FotaManager.FOTA_CHECKED_DATE_UPDATE).putExtra("time", 0L).setPackage(Application.instance.getPackageName()));
                CommonUtils2.resetFotaDatabase(Application.instance);
                break;
            case 5:
                AppLog.info("process FOTA that Gear Plugin is updated or SamsungPay requests it");
                com.bumptech.glide.d.g0();
                break;
            default:
                AppLog.info("process FOTA by menu");
                AppLog.info("");
                // A menu request starts a pull check. It is guarded by the same change-device
                // check as the disconnect path.
                UpdateState updateStates = UpdateState.INITIALIZE_PULL;

                if (CommonUtils2.isWithinChangeGuard()) {
                    AppLog.error("in changed device progress");
                    CommonUtils2.blockActionTemporarily();
                } else {

                    Intent intent = new Intent(Application.instance, FotaUpdateJobIntentService.class);
                    intent.putExtra("update_state", updateStates);
                    intent.putExtra("msg", (String)null);
                    intent.addFlags(32);
                    JobIntentService.enqueueWork(Application.instance, FotaUpdateJobIntentService.class, JobIds.INSTANCE.updateJobId, intent);
                }


        }

    }
}
