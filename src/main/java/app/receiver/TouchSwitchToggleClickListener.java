/*
 * Handles clicks on TouchControlsActivity, with index choosing the action. Index 0 reports an
 * analytics event and opens TouchAndHoldActivity. Every other index flips the checked state of one
 * option switch, which leaves the work to whatever checked-change listener that switch carries.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchAndHoldActivity;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchControlsActivity;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public final class TouchSwitchToggleClickListener implements View.OnClickListener {
    /**
     * 1 flips switchForCallsDoubleTap, 2 switchForCallsTouchAndHold, 3 switchTap, 4
     * switchDoubleTap, 5 switchTripleTap, and any other value except 0 flips switchTouchAndHold.
     */
    public final int index;
    public final TouchControlsActivity activity;

    public TouchSwitchToggleClickListener(TouchControlsActivity touchControlsActivity, int index) {
        this.index = index;
        this.activity = touchControlsActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                SamsungAnalyticsUtil.sendEvent("2385", "SET003", null, null);
                Context context = this.activity;
                // The activity serves as the Context for both the Intent and the launch.
                context.startActivity(new Intent(context, TouchAndHoldActivity.class));
                return;
            case 1:
                SwitchCompat switchCompat = this.activity.switchForCallsDoubleTap;
                // Flipping through setChecked rather than touching the model means CompoundButton
                // notifies the switch's listener of the new state.
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            case 2:
                SwitchCompat switchCompat2 = this.activity.switchForCallsTouchAndHold;
                switchCompat2.setChecked(!switchCompat2.isChecked());
                return;
            case 3:
                SwitchCompat switchCompat3 = this.activity.switchTap;
                switchCompat3.setChecked(!switchCompat3.isChecked());
                return;
            case 4:
                SwitchCompat switchCompat4 = this.activity.switchDoubleTap;
                switchCompat4.setChecked(!switchCompat4.isChecked());
                return;
            case 5:
                SwitchCompat switchCompat5 = this.activity.switchTripleTap;
                switchCompat5.setChecked(!switchCompat5.isChecked());
                return;
            default:
                SwitchCompat switchCompat6 = this.activity.switchTouchAndHold;
                switchCompat6.setChecked(!switchCompat6.isChecked());
                return;
        }
    }
}
