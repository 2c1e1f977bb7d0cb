/*
 * Handles check-box toggles for two screens, selected by type. For types 0 to 2, it treats three
 * check boxes on the touch-and-hold screen as a group where only one can be chosen. Each tick
 * updates the activity's option state and radio flags and logs an analytics event. Any other type
 * handles the sound-detect screen: it writes the switch state into the matching EarBudsInfo mode
 * flag and the activity's optionStates list, then sends the full option list to the earbuds over
 * SPP.
 */
package app.receiver;

import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.mainmenu.SoundDetectActivity;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchAndHoldActivity;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import base.BaseActivity;

import app.log.Logger2;
import app.message.DiagnosticsMsgList;
import app.res.StringRes;
import app.system.CommonUtils2;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import java.util.ArrayList;

public final class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseActivity activity;
    public final int index;
    public final int type;

    public CheckBoxChangeListener(BaseActivity baseActivity, int i, int i2) {
        this.type = i2;
        this.activity = baseActivity;
        this.index = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The type set in the constructor picks the branch, and index is the option slot passed on
        // to the activity. Any type other than 0, 1 or 2 casts the activity to
        // SoundDetectActivity, so the two screens must not be mixed up.
        switch (this.type) {
            case 0:
                Logger2.logValue("checkBox1 : ", "Zenith_TouchAndHoldActivity", z);
                // Only a tick acts. Unticking one of these three boxes is logged and nothing else
                // changes.
                if (z) {
                    TouchAndHoldActivity touchAndHoldActivity = (TouchAndHoldActivity) this.activity;
                    int i = this.index;
                    // The boolean patterns differ per case: updateOptionRadio gets true only in
                    // the position matching the case (first, second or third). Each case also
                    // sends its own analytics label, a, b or c.
                    TouchAndHoldActivity.updateOptionState(touchAndHoldActivity, i, true, true, false);
                    TouchAndHoldActivity.updateOptionRadio(touchAndHoldActivity, i, true, false, false);
                    SamsungAnalyticsUtil.sendEvent("SET0004", "268", null, "a");
                    return;
                }
                return;
            case 1:
                Logger2.logValue("checkBox2 : ", "Zenith_TouchAndHoldActivity", z);
                if (z) {
                    TouchAndHoldActivity touchAndHoldActivity2 = (TouchAndHoldActivity) this.activity;
                    int i2 = this.index;
                    TouchAndHoldActivity.updateOptionState(touchAndHoldActivity2, i2, true, false, true);
                    TouchAndHoldActivity.updateOptionRadio(touchAndHoldActivity2, i2, false, true, false);
                    SamsungAnalyticsUtil.sendEvent("SET0004", "268", null, "b");
                    return;
                }
                return;
            case 2:
                Logger2.logValue("checkBox3 : ", "Zenith_TouchAndHoldActivity", z);
                if (z) {
                    TouchAndHoldActivity touchAndHoldActivity3 = (TouchAndHoldActivity) this.activity;
                    int i3 = this.index;
                    TouchAndHoldActivity.updateOptionState(touchAndHoldActivity3, i3, false, true, true);
                    TouchAndHoldActivity.updateOptionRadio(touchAndHoldActivity3, i3, false, false, true);
                    SamsungAnalyticsUtil.sendEvent("SET0004", "268", null, "c");
                    return;
                }
                return;
            default:
                // If the count of enabled modes is at most one and the user unchecks, the change
                // is refused. For example, with only mode 1 on, unchecking index 0 gives a count
                // of 1 and z false, so z is forced back to true.
                SoundDetectActivity soundDetectActivity = (SoundDetectActivity) this.activity;
                EarBudsInfo earbudSettings = soundDetectActivity.settings;
                // At least one detect option has to stay enabled
                if ((earbudSettings.soundDetectMode1 ? 1 : 0) + (earbudSettings.soundDetectMode2 ? 1 : 0) + (earbudSettings.soundDetectMode3 ? 1 : 0) <= 1 && !z) {
                    // The toast uses the sound_detect_options string and is shown before the
                    // forced value is written back below.
                    com.bumptech.glide.c_2.u0(soundDetectActivity, Application.instance.getString(StringRes.sound_detect_options_toast));
                    z = true;
                }
                // ArrayList.set replaces the entry at index and throws if index is outside the
                // list's current size. The list therefore has to be filled to at least three
                // entries before toggles arrive.
                ArrayList arrayList = soundDetectActivity.optionStates;
                Boolean valueOf = Boolean.valueOf(z);
                int i4 = this.index;
                arrayList.set(i4, valueOf);
                // Indices 0, 1 and 2 map to modes 1, 2 and 3. Any other index updates only the
                // list and the switch, not a mode flag.
                if (i4 != 0) {
                    if (i4 != 1) {
                        if (i4 == 2) {
                            soundDetectActivity.settings.soundDetectMode3 = z;
                        }
                    } else {
                        soundDetectActivity.settings.soundDetectMode2 = z;
                    }
                } else {
                    soundDetectActivity.settings.soundDetectMode1 = z;
                }
                // The switch is set again here so that a refused uncheck shows as checked.
                soundDetectActivity.setOptionSwitch(i4, z);
                // The whole list is sent, not just the changed slot, together with the current
                // soundDetect flag.
                Application.coreService.sendSppMessage(new DiagnosticsMsgList(arrayList, soundDetectActivity.settings.soundDetect));
                return;
        }
    }
}
