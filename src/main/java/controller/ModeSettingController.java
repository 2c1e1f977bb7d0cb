/*
 * Boolean setting controller for one of two options on the shared earbuds info from
 * Application.coreService: mode 0 drives adjustSoundSync and any other mode drives voiceDetect.
 * getData2 reads the flag. doAction2 writes it, sends a DiagnosticsMsgNoiseControl through
 * sendSppMessage, records an analytics status and then calls the consumer stored by
 * setOnUIUpdate2. setOnUIUpdate2 must run before doAction2, because onUIUpdate starts null and is
 * called without a check.
 */
package controller;

import app.broadcast.ProfileConsumer;

import app.message.DiagnosticsMsgNoiseControl;

import com.samsung.accessory.hearablemgr.Application;

import analytics.Analytics;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.log.Logger2;

import com.samsung.sht.log.ShtLog;

public final class ModeSettingController implements SettingController {
    /**
     * Fixed at construction and read by every method: 0 selects the adjustSoundSync branch, any
     * other value the voiceDetect branch.
     */
    public final int mode;
    public ProfileConsumer onUIUpdate = null;

    public ModeSettingController(int mode) {
        this.mode = mode;
    }

    @Override
    public void setOnUIUpdate2(ProfileConsumer profileConsumer) {
        switch (this.mode) {
            case 0:
                ShtLog.i("GameModeController", "setOnUIUpdate()");
                this.onUIUpdate = profileConsumer;
                return;
            default:
                ShtLog.i("VoiceDetectController", "setOnUIUpdate()");
                this.onUIUpdate = profileConsumer;
                return;
        }
    }

    @Override
    public Boolean getData2() {
        switch (this.mode) {
            case 0:
                ShtLog.i("GameModeController", "getData()");
                Boolean gameMode = Application.coreService.getEarBudsInfo().adjustSoundSync;
                return gameMode;
            default:
                ShtLog.i("VoiceDetectController", "getData()");
                Boolean voiceDetect = Application.coreService.getEarBudsInfo().voiceDetect;
                return voiceDetect;
        }
    }

    @Override
    public void doAction2(Boolean checked, int index) {
        switch (this.mode) {
            case 0:
                // This unboxing sits outside the try block, so a null checked throws out of
                // doAction2 before any logging, sending or UI callback.
                boolean booleanValue = checked.booleanValue();
                ShtLog.i("GameModeController", "doAction()");
                ShtLog.i("GameModeController", "checked : " + booleanValue);
                ShtLog.i("GameModeController", "index : " + index);
                // A failure in the write, the analytics call or the send is logged and swallowed,
                // so the UI callback below still runs. The flag may already hold the new value
                // when a later step fails.
                try {
                    Application.coreService.getEarBudsInfo().adjustSoundSync = booleanValue;
                    SamsungAnalyticsUtil.setStatusString("2339", booleanValue ? "1" : "0");
                    // The payload byte is re-read from the flag just written, so it matches
                    // booleanValue: true sends 1 and false sends 0.
                    Application.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) -123, Application.coreService.getEarBudsInfo().adjustSoundSync ? (byte) 1 : (byte) 0, 4, (byte) 0));
                } catch (Throwable e) {
                    Logger2.logException("doAction() : Exception : ", "GameModeController", e);
                }
                ProfileConsumer profileConsumer = this.onUIUpdate;
                profileConsumer.onUpdate();
                return;
            default:
                ShtLog.i("VoiceDetectController", "doAction() value : " + checked + ", index : " + index);
                try {
                    // Example: checked true gives value 1, stored as voiceDetect true and sent as
                    // payload byte 1. Because unboxing happens inside the try here, a null checked
                    // is logged and the callback still runs.
                    int value = checked ? 1 : 0;
                    Application.coreService.getEarBudsInfo().voiceDetect = value != 0;
                    Application.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) 122, (byte) value, 4, (byte) 0));
                    // This runs after the send, so a throwing send skips the report; the mode 0
                    // branch reports before sending.
                    SamsungAnalyticsUtil.setStatusInt("2382", value);
                } catch (Throwable ex) {
                    ShtLog.e("VoiceDetectController", "doAction() : Exception : " + ex);
                }
                ProfileConsumer updateConsumer = this.onUIUpdate;
                updateConsumer.onUpdate();
                return;
        }
    }
}
