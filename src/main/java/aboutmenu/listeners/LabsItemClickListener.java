/*
 * Click handler for Labs screen rows. Mode 0 flips the extra clear-call-sound switch, which then
 * runs that switch's own change listener; any other mode opens the ambient-volume enhancement
 * screen.
 */
package aboutmenu.listeners;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.aboutmenu.EnhancementAmbientVolumeActivity;
import com.samsung.accessory.hearablemgr.module.aboutmenu.LabsActivity;

public final class LabsItemClickListener implements View.OnClickListener {
    public final int mode;
    public final LabsActivity activity;

    public LabsItemClickListener(LabsActivity labsActivity, int mode) {
        this.mode = mode;
        this.activity = labsActivity;
    }

    @Override
    public final void onClick(View view) {
        LabsActivity labsActivity = this.activity;
        switch (mode) {
            case 0:
                boolean isChecked = labsActivity.extraClearCallSoundSwitch.isChecked();
                // Flipping through setChecked, rather than writing settings here, leaves the
                // sending and saving to the switch's change listener.
                labsActivity.extraClearCallSoundSwitch.setChecked(!isChecked);
                return;
            default:
                int initialValue = LabsActivity.INITIAL_VALUE;
                labsActivity.getClass();
                labsActivity.startActivity(new Intent(labsActivity, EnhancementAmbientVolumeActivity.class));
                return;
        }
    }
}
