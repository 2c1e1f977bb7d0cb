/*
 * Turns the earbud touch controls off when they are on, and otherwise answers that they are
 * already off, replying through the callback with a JSON result.
 */
package com.samsung.accessory.hearablemgr.core.welnetix;

import com.google.gson.JsonObject;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad;
import com.samsung.android.sdk.bixby2.action.ResponseCallback;

import android.util.Log;

public class WelnetixLockTouchpad {
    public static final String TAG = "Zenith_WelnetixLockTouchpad";

    public void executeAction(ResponseCallback callback) {
        JsonObject sendJson = new JsonObject();

        EarBudsInfo earBudsInfo = Application.getCoreService().getEarBudsInfo();

        if (earBudsInfo.touchControls == false) {
            sendJson.addProperty("result", "failure");
            sendJson.addProperty("more_info", "already_off_touch_controls");
        } else {
            // The cached flag is cleared before the SPP message goes out, and MsgLockTouchpad is
            // sent with the same false value.
            Application.getCoreService().getEarBudsInfo().touchControls = false;
            Application.getCoreService().sendSppMessage(new MsgLockTouchpad(false));
            sendJson.addProperty("result", "success");
        }

        Log.d(TAG, sendJson.toString());

        callback.onComplete(sendJson.toString());
    }
}
