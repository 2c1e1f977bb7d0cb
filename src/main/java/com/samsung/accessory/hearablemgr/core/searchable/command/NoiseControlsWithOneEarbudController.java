/*
 * Turns the one-earbud noise control option on or off. doAction writes
 * EarBudsInfo.noiseControlsWithOneEarbud, sends a DiagnosticsMsgSetNoiseMode with the new value to
 * the earbuds, and broadcasts an update intent through Util.sendPermissionBroadcast. getData
 * returns the cached field.
 */
package com.samsung.accessory.hearablemgr.core.searchable.command;

import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.sht.log.ShtLog;
import app.message.DiagnosticsMsgSetNoiseMode;

import android.util.Log;

public class NoiseControlsWithOneEarbudController implements Controller {
    private static final String TAG = "NoiseControlsWithOneEarbudController";

    private OnUIUpdateListener uiUpdateListener = null;

    @Override
    public void doAction(Object value, int index) {
        ShtLog.i(TAG, "doAction() value : " + value + ", index : " + index);
        try {
            boolean checked = (boolean) value;

            Application.getCoreService().getEarBudsInfo().noiseControlsWithOneEarbud = checked;
            // The field is set before the message and the broadcast. Any broadcast receiver that
            // reads EarBudsInfo therefore already sees the new value.
            Application.getCoreService().sendSppMessage(new DiagnosticsMsgSetNoiseMode(checked));
            Util.sendPermissionBroadcast(Application.getContext(), new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED"));
        } catch (Throwable e) {
            Log.e(TAG, "doAction() : Exception : " + e);
        }
        // This runs even when a step above threw and was logged, so the UI is refreshed
        // regardless.
        uiUpdateListener.onUIUpdate(1002, index, true);
    }

    @Override
    public Object getData(Object value) {
        ShtLog.i(TAG, "getData() : " + Application.getCoreService().getEarBudsInfo().noiseControlsWithOneEarbud);
        return Application.getCoreService().getEarBudsInfo().noiseControlsWithOneEarbud;
    }

    @Override
    public void setOnUIUpdate(OnUIUpdateListener updateListener) {
        ShtLog.i(TAG, "setOnUIUpdate()");
        uiUpdateListener = updateListener;
    }
}
