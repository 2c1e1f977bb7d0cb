/*
 * Receives the result of a device-info request, with the mode chosen at construction. Mode 0 is
 * the get path: on success it hands the returned deviceInfo to CalibrationCallback.handle, and on
 * either outcome it ends with c_2.K(). Any other mode is the check path, which only logs the
 * result or the error.
 */
package app.fota.task;

import com.bumptech.glide.c_2;

import callback.CalibrationCallback;
import logging.AppLog;
import com.samsung.accessory.fotaprovider.controller.DeviceInfoRequest;
import com.samsung.accessory.fotaprovider.controller.DeviceInfoRequester;
import com.samsung.accessory.fotaprovider.controller.RequestError;
import text.LogUtil;

public final class DeviceInfoCallback extends DeviceInfoRequester {
    public final int mode;

    public DeviceInfoCallback(int n) {
        // The superclass always gets 0, whatever the mode.
        super(0);
        this.mode = n;
    }

    @Override
    public final void onError(RequestError error) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                AppLog.info("getDeviceInfo failed");
                c_2.K();
                return;
            default:
                AppLog.error("checkDeviceInfo failed");
                LogUtil.logResult(error);
        }
    }

    @Override
    public final void onSuccess(DeviceInfoRequest data) {
        final int mode = this.mode;
        switch (mode) {
            case 0:
                AppLog.info("getDeviceInfo succeeded");
                // This CalibrationCallback is constructed and never used; the handling goes
                // through the static handle call on the next line.
                new CalibrationCallback(7);
                CalibrationCallback.handle(data.deviceInfo);
                c_2.K();
                return;
            default:
                AppLog.info("checkDeviceInfo succeeded");
                LogUtil.logResult(data);
        }
    }
}
