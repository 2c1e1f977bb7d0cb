/*
 * Handles the checked changes of six touch-option switches on TouchControlsActivity, with index
 * choosing the switch. Each branch logs the value and passes it with a fixed option code to
 * TouchControlsActivity.setTouchOptionEnabled. When that call returns true, the branch sets the
 * matching switch back to checked. All branches except the default then report a fixed analytics
 * event; the default instead updates focusBlockLayout when the call returns false.
 */
package app.receiver;

import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchControlsActivity;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.log.Logger2;

public final class TouchSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Index 0 pairs with code 5 and switchForCallsDoubleTap, 1 with 6 and
     * switchForCallsTouchAndHold, 2 with 1 and switchTap, 3 with 2 and switchDoubleTap, 4 with 3
     * and switchTripleTap, and any other value with 4 and switchTouchAndHold.
     */
    public final int index;
    public final TouchControlsActivity activity;

    public TouchSwitchCheckedListener(TouchControlsActivity touchControlsActivity, int index) {
        this.index = index;
        this.activity = touchControlsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        switch (this.index) {
            case 0:
                Logger2.logValue(" mForCallsDoubleTapSwitch onCheckedChanged ", "Zenith_TouchControlsActivity", checked);
                TouchControlsActivity touchControlsActivity = this.activity;
                // A true result forces this switch back on. CompoundButton.setChecked notifies the
                // switch's checked-change listener when the state actually changes.
                if (TouchControlsActivity.setTouchOptionEnabled(touchControlsActivity, checked, 5)) {
                    touchControlsActivity.switchForCallsDoubleTap.setChecked(true);
                }
                // Analytics is sent whether or not the switch was forced back on.
                SamsungAnalyticsUtil.sendEvent("SET0020", "SET003", null, null);
                return;
            case 1:
                Logger2.logValue(" mTripleTapSwitch onCheckedChanged ", "Zenith_TouchControlsActivity", checked);
                TouchControlsActivity touchControlsActivity2 = this.activity;
                if (TouchControlsActivity.setTouchOptionEnabled(touchControlsActivity2, checked, 6)) {
                    touchControlsActivity2.switchForCallsTouchAndHold.setChecked(true);
                }
                SamsungAnalyticsUtil.sendEvent("SET0021", "SET003", null, null);
                return;
            case 2:
                Logger2.logValue(" mTapSwitch onCheckedChanged ", "Zenith_TouchControlsActivity", checked);
                TouchControlsActivity touchControlsActivity3 = this.activity;
                if (TouchControlsActivity.setTouchOptionEnabled(touchControlsActivity3, checked, 1)) {
                    touchControlsActivity3.switchTap.setChecked(true);
                }
                SamsungAnalyticsUtil.sendEvent("SET0008", "SET003", null, null);
                return;
            case 3:
                Logger2.logValue(" mDoubleTapSwitch onCheckedChanged ", "Zenith_TouchControlsActivity", checked);
                TouchControlsActivity touchControlsActivity4 = this.activity;
                if (TouchControlsActivity.setTouchOptionEnabled(touchControlsActivity4, checked, 2)) {
                    touchControlsActivity4.switchDoubleTap.setChecked(true);
                }
                SamsungAnalyticsUtil.sendEvent("SET0009", "SET003", null, null);
                return;
            case 4:
                Logger2.logValue(" mTripleTapSwitch onCheckedChanged ", "Zenith_TouchControlsActivity", checked);
                TouchControlsActivity touchControlsActivity5 = this.activity;
                if (TouchControlsActivity.setTouchOptionEnabled(touchControlsActivity5, checked, 3)) {
                    touchControlsActivity5.switchTripleTap.setChecked(true);
                }
                SamsungAnalyticsUtil.sendEvent("SET0010", "SET003", null, null);
                return;
            default:
                Logger2.logValue(" mTouchAndHoldSwitch onCheckedChanged ", "Zenith_TouchControlsActivity", checked);
                TouchControlsActivity touchControlsActivity6 = this.activity;
                // This is the only branch with no analytics event.
                if (TouchControlsActivity.setTouchOptionEnabled(touchControlsActivity6, checked, 4)) {
                    com.bumptech.glide.e_2.s("Zenith_TouchControlsActivity", " mTouchAndHoldSwitch onCheckedChanged isUsedAtLeastOne");
                    touchControlsActivity6.switchTouchAndHold.setChecked(true);
                } else {
                    // The description layout is handed to focusBlockLayout only while
                    // touchAndHoldOn is set; otherwise null is passed.
                    touchControlsActivity6.focusBlockLayout.setView(touchControlsActivity6.earBudsInfo.touchAndHoldOn ? touchControlsActivity6.touchAndHoldDescLayout : null);
                }
                return;
        }
    }
}
