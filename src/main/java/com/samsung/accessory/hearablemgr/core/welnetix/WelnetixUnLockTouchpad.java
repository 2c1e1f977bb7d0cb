/*
 * Sets the touchControls flag in EarBudsInfo and sends MsgLockTouchpad(true) to the earbuds, then
 * reports the outcome as a JSON string through the callback. If the flag is already set, it sends
 * nothing and answers with failure and "already_on_touch_controls".
 */
package com.samsung.accessory.hearablemgr.core.welnetix;

import com.google.gson.JsonObject;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad;
import com.samsung.android.sdk.bixby2.action.ResponseCallback;

import android.util.Log;

public class WelnetixUnLockTouchpad {
    public static final String TAG = "Zenith_WelnetixUnLockTouchpad";

    public void executeAction(final ResponseCallback callback) {
        EarBudsInfo earInfo = null;
        JsonObject rtn = new JsonObject();
        earInfo = Application.getCoreService().getEarBudsInfo();
        if (earInfo.touchControls) {
            rtn.addProperty("result", "failure");
            rtn.addProperty("more_info", "already_on_touch_controls");
        } else {
            // The flag is set before the message is sent, so a repeated call gets the failure
            // reply even if this send does not reach the earbuds.
            Application.getCoreService().getEarBudsInfo().touchControls = true;
            Application.getCoreService().sendSppMessage((new MsgLockTouchpad(true)));
            rtn.addProperty("result", "success");
        }
        Log.d(TAG, rtn.toString());
        callback.onComplete(rtn.toString());
    }
}
