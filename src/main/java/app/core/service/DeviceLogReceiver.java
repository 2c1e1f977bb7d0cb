/*
 * Receives device log requests and disconnect notices for a DeviceLogManager, with kind picking
 * which one this instance handles, and updates that manager's shared request state. The request
 * kinds record a request type, then either mark the manager as waiting and request a log, or
 * answer at once and cancel the response timer. The disconnect kind closes out any pending
 * request: it saves a collected core dump, reports success if a request was waiting and resets the
 * receive state.
 */
package app.core.service;

import com.samsung.accessory.hearablemgr.core.service.CoreService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log.Logger2;
import app.bluetooth.manager.AppUtils;

public final class DeviceLogReceiver extends BroadcastReceiver {
    public final int kind;
    public final DeviceLogManager logManager;

    public DeviceLogReceiver(DeviceLogManager deviceLogManager, int kind) {
        this.kind = kind;
        this.logManager = deviceLogManager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                if (!"com.samsung.android.issuetracker.budslogrequest".equals(intent.getAction())) {
                    return;
                }
                com.bumptech.glide.e_2.s("Zenith_DeviceLogMgr", "ACTION_DEVICELOG_ISSUETRACKER_REQUEST");
                DeviceLogManager deviceLogManager = this.logManager;
                // Type 1 is used when the result is sent, so it is set before either outcome.
                deviceLogManager.requestType = 1;
                CoreService coreService = deviceLogManager.coreService;
                // With no connection, the failure result goes out immediately and the response
                // timer is cancelled.
                if (coreService.isConnected()) {
                    deviceLogManager.waitingForLog = true;
                    deviceLogManager.requestDeviceLog();
                    return;
                } else {
                    DeviceLogManager.sendResult(deviceLogManager, false, deviceLogManager.requestType);
                    deviceLogManager.responseTimer.cancel();
                    return;
                }
            case 1:
                if (!"com.samsung.android.gearlog_sm_request".equals(intent.getAction())) {
                    return;
                }
                com.bumptech.glide.e_2.s("Zenith_DeviceLogMgr", "ACTION_DEVICELOG_SM_REQUEST");
                DeviceLogManager deviceLogManager2 = this.logManager;
                deviceLogManager2.requestType = 2;
                CoreService coreService2 = deviceLogManager2.coreService;
                if (coreService2.isConnected()) {
                    CoreService coreService3 = deviceLogManager2.coreService;
                    // Type 2 also needs a non-negative status code from the earbuds info. If the
                    // device is not connected or the code is negative, a 0 response is sent and
                    // the timer cancelled.
                    if (coreService3.getEarBudsInfo().statusCode >= 0) {
                        deviceLogManager2.waitingForLog = true;
                        deviceLogManager2.requestDeviceLog();
                        return;
                    }
                }
                DeviceLogManager.sendSmResponse(0);
                deviceLogManager2.responseTimer.cancel();
                return;
            default:
                String action = AppUtils.logAndGetAction("onReceive() : ", Logger2.checkAndGetAction(context, "context", intent, "intent"), "Zenith_DeviceLogMgr", intent);
                if (action != null) {
                    int hashCode = action.hashCode();
                    // Both disconnect actions, normal and background FOTA, reach the same cleanup;
                    // the hashes only pick which equals to try.
                    if (hashCode != 1110253192) {
                        if (hashCode != 1335721824 || !action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
                            return;
                        }
                    } else if (!action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA")) {
                        return;
                    }
                    DeviceLogManager deviceLogManager3 = this.logManager;
                    byte[] bArr = deviceLogManager3.coreDump;
                    if (bArr != null && bArr.length > 0) {
                        DeviceLogManager.saveLog(bArr, "_coreDump_", deviceLogManager3.dumpPath, deviceLogManager3.dumpName);
                        // Replacing the dump with an empty array keeps a later disconnect from
                        // saving it a second time.
                        deviceLogManager3.coreDump = new byte[0];
                    }
                    // A request still waiting at disconnect is reported as successful with its
                    // recorded type, then cleared so it is reported only once.
                    if (deviceLogManager3.waitingForLog) {
                        DeviceLogManager.sendResult(deviceLogManager3, true, deviceLogManager3.requestType);
                        deviceLogManager3.waitingForLog = false;
                    }
                    // Receive progress is reset whether or not a request was pending, so the next
                    // transfer starts from length 0.
                    deviceLogManager3.receivingLog = false;
                    deviceLogManager3.receivedLength = 0;
                    deviceLogManager3.responseTimer.cancel();
                }
                return;
        }
    }
}
