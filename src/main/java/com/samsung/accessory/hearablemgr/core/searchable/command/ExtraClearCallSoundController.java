package com.samsung.accessory.hearablemgr.core.searchable.command;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.ui.SingleToast;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.service.message.MsgSimple;

import android.util.Log;

/**
 * Toggles extra clear call sound. The setting is refused during a call.
 */
public class ExtraClearCallSoundController implements Controller {

    private static final String TAG = "Zenith_ExtraClearCallSoundController";

    private OnUIUpdateListener uiUpdateListener = null;

    @Override
    public void doAction(Object value, int index) {
        ShtLog.i(TAG, "doAction() value : " + value + ", index : " + index);
        try {
            boolean checked = (boolean) value;

            EarBudsInfo earbuds = Application.getCoreService().getEarBudsInfo();

            // During a call a toast is shown and the method returns before touching the cache or
            // sending. It also skips the UI callback, so the switch is not refreshed.
            if (Util.isCalling()) {
                SingleToast.show(Application.getContext(),
                        Application.getContext().getString(R.string.labs_toast_cant_change_during_calll),
                        0);
                return;
            }

            // The cache is set before the message, which reads its value from the cache.
            earbuds.extraClearCallSound = checked;
            Application.getCoreService().sendSppMessage(new MsgSimple((byte) 72, earbuds.extraClearCallSound ? (byte) 1 : (byte) 0));
        } catch (Throwable e) {
            Log.e(TAG, "doAction() : Exception : " + e);
        }
        // Only reached when no call was in progress. Exceptions in the try block still end up
        // here.
        uiUpdateListener.onUIUpdate(1002, index, true);
    }

    @Override
    public Object getData(Object value) {
        ShtLog.i(TAG, "getData()");
        return Application.getCoreService().getEarBudsInfo().extraClearCallSound;
    }

    @Override
    public void setOnUIUpdate(OnUIUpdateListener updateListener) {
        ShtLog.i(TAG, "setOnUIUpdate()");
        uiUpdateListener = updateListener;
    }

}
