/*
 * Handles the confirm button of the mindfulness dialog on the touch-and-hold screen. It assigns
 * option id 5 to the primary or secondary touch-and-hold slot, sends an analytics event, then
 * opens the mindfulness player in the Samsung Health app through a deep link.
 */
package app.receiver;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchAndHoldActivity;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import java.util.ArrayList;

public final class MindfulnessDialogClickListener implements DialogInterface.OnClickListener {
    public final TouchAndHoldActivity activity;
    public final int option;

    public MindfulnessDialogClickListener(TouchAndHoldActivity touchAndHoldActivity, int i) {
        this.activity = touchAndHoldActivity;
        this.option = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList arrayList = TouchAndHoldActivity.optionStates;
        TouchAndHoldActivity touchAndHoldActivity = this.activity;
        touchAndHoldActivity.getClass();
        com.bumptech.glide.e_2.s("Zenith_TouchAndHoldActivity", "show mindfulnessDialog: open app");
        int i2 = this.option;
        // Option 0 targets the primary slot. Any other value targets the secondary slot and also
        // picks event id 2318 below.
        if (i2 == 0) {
            TouchAndHoldActivity.applyOption(touchAndHoldActivity.primaryOptions, touchAndHoldActivity.primarySelection, 5);
            touchAndHoldActivity.setPrimaryOption(5);
        } else {
            TouchAndHoldActivity.applyOption(touchAndHoldActivity.secondaryOptions, touchAndHoldActivity.secondarySelection, 5);
            touchAndHoldActivity.setSecondaryOption(5);
        }
        // The option is applied before the launch, so it stays set even if the launch below fails.
        try {
            SamsungAnalyticsUtil.sendEvent(i2 == 0 ? "2317" : "2318", "268", null, null);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://shealth.samsung.com/deepLink?sc_id=mindfulness&action=view&destination=player&recent_contents=true"));
            // The intent is limited to that package, so if the package is missing, startActivity
            // throws and the catch only logs the error.
            intent.setPackage("com.sec.android.app.shealth");
            // This value is Intent.FLAG_ACTIVITY_NEW_TASK, which opens the target in its own task.
            intent.setFlags(268435456);
            touchAndHoldActivity.startActivity(intent);
        } catch (Exception e) {
            Log.i("Zenith_TouchAndHoldActivity", "showMindfulnessDialog: Exception : e");
            e.printStackTrace();
        }
    }
}
