/*
 * Boolean setting controller for two touch options on the shared earbuds info: mode 0 handles
 * touchEnabled and any other mode handles touchControls. getData2 returns the stored flag.
 * doAction2 stores the new value and sends it to the device through sendSppMessage: a
 * DiagnosticsMsgNoiseControl for mode 0, a MsgLockTouchpad otherwise. It then calls the callback
 * set by setOnUIUpdate2, which must be registered first.
 */
package controller;

import app.broadcast.ProfileConsumer;

import app.message.DiagnosticsMsgNoiseControl;
import com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad;

import com.samsung.accessory.hearablemgr.Application;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.log.Logger2;

import com.samsung.sht.log.ShtLog;

public final class TouchSettingController implements SettingController {
    public final int mode;
    public ProfileConsumer onUIUpdate = null;

    public TouchSettingController(int mode) {
        this.mode = mode;
    }

    @Override
    public void setOnUIUpdate2(ProfileConsumer profileConsumer) {
        switch (this.mode) {
            case 0:
                ShtLog.i("TouchController", "setOnUIUpdate()");
                this.onUIUpdate = profileConsumer;
                return;
            default:
                ShtLog.i("TouchControlController", "setOnUIUpdate()");
                this.onUIUpdate = profileConsumer;
                return;
        }
    }

    @Override
    public Boolean getData2() {
        switch (this.mode) {
            case 0:
                ShtLog.i("TouchController", "getData() : " + Application.coreService.getEarBudsInfo().touchEnabled);
                return Application.coreService.getEarBudsInfo().touchEnabled;
            default:
                ShtLog.i("TouchControlController", "getData() : " + Application.coreService.getEarBudsInfo().touchControls);
                return Application.coreService.getEarBudsInfo().touchControls;
        }
    }

    @Override
    public void doAction2(Boolean checked, int index) {
        switch (this.mode) {
            case 0:
                ShtLog.i("TouchController", "doAction() value : " + checked + ", index : " + index);
                try {
                    // Example: checked false gives value 0, so touchEnabled becomes false and the
                    // message payload byte is 0.
                    int value = checked ? 1 : 0;
                    Application.coreService.getEarBudsInfo().touchEnabled = value != 0;
                    Application.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) -107, (byte) value, 4, (byte) 0));
                    // Both reports are derived from the stored flag: true sends event detail "b"
                    // and status "1", false sends "a" and "0". Both are skipped if the send above
                    // throws.
                    SamsungAnalyticsUtil.sendEvent("2348", "264", null, Application.coreService.getEarBudsInfo().touchEnabled ? "b" : "a");
                    SamsungAnalyticsUtil.setStatusString("2349", Application.coreService.getEarBudsInfo().touchEnabled ? "1" : "0");
                } catch (Throwable e) {
                    Logger2.logException("doAction() : Exception : ", "TouchController", e);
                }
                // Runs whether or not the try block failed; a null checked is unboxed inside the
                // try, logged, and still reaches this call.
                this.onUIUpdate.onUpdate();
                return;
            default:
                ShtLog.i("TouchControlController", "doAction() value : " + checked + ", index : " + index);
                try {
                    Application.coreService.getEarBudsInfo().touchControls = checked;
                    // The value is stored before sending, so if the send throws, the local flag
                    // already holds the new value while the device may not.
                    Application.coreService.sendSppMessage(new MsgLockTouchpad(checked));
                } catch (Throwable ex) {
                    ShtLog.e("TouchControlController", "doAction() : Exception : " + ex);
                }
                this.onUIUpdate.onUpdate();
                return;
        }
    }
}
