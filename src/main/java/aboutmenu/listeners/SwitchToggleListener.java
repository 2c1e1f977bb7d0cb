/*
 * Row click handler for the Labs screen that flips a switch: mode 0 flips the double-tap side
 * switch and any other mode flips the gaming mode switch. Going through setChecked lets the change
 * listener attached to that switch do the work, so this class saves and sends nothing itself.
 */
package aboutmenu.listeners;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;

public final class SwitchToggleListener implements View.OnClickListener {
    public final int mode;
    public final LabsActivity activity;

    public SwitchToggleListener(LabsActivity labsActivity, int mode) {
        this.mode = mode;
        this.activity = labsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SwitchCompat switchCompat = this.activity.doubleTapSideSwitch;
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            default:
                SwitchCompat switchCompat2 = this.activity.gamingModeSwitch;
                switchCompat2.setChecked(!switchCompat2.isChecked());
                return;
        }
    }
}
