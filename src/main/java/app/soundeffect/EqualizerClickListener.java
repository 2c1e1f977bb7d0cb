/*
 * Handles the equalizer detail screen's buttons. Type 0 saves the checked radio button's position
 * in equalizerGroup as the routine's zenith_equalizer value and closes the screen; any other type
 * only closes it. The saved number is the button's child index, so the order of the group's
 * children defines the stored values.
 */
package app.soundeffect;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.samsung.accessory.hearablemgr.module.soundeffect.BrimeRenDetailActivity;
import com.samsung.accessory.hearablemgr.module.soundeffect.BrimeRenEqualizerDetailActivity;

import java.util.HashMap;

import text.LogUtil;

import brimeren.RoutineStore;
import brimeren.BrimeRenRoutines;

public final class EqualizerClickListener implements View.OnClickListener {
    public final int type;
    public final BrimeRenEqualizerDetailActivity activity;

    public EqualizerClickListener(BrimeRenEqualizerDetailActivity brimeRenEqualizerDetailActivity, int i) {
        this.type = i;
        this.activity = brimeRenEqualizerDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        BrimeRenEqualizerDetailActivity brimeRenEqualizerDetailActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = BrimeRenDetailActivity.DEFAULT_VALUE;
                La.i_2.f(brimeRenEqualizerDetailActivity, "this$0");
                // Requires a checked button, since getCheckedRadioButtonId returns -1 when none is
                // checked.
                View findViewById = brimeRenEqualizerDetailActivity.equalizerGroup.findViewById(brimeRenEqualizerDetailActivity.equalizerGroup.getCheckedRadioButtonId());
                String charSequence = ((RadioButton) findViewById).getText().toString();
                // The index counts every child of the group, so the third child gives 2.
                int indexOfChild = brimeRenEqualizerDetailActivity.equalizerGroup.indexOfChild(findViewById);
                Log.i(brimeRenEqualizerDetailActivity.TAG, LogUtil.concat(indexOfChild, "saveCurrentEqualizer "));
                String str = brimeRenEqualizerDetailActivity.routineId;
                // Saving is skipped without a routine id, but finish still runs.
                if (str != null) {
                    HashMap routines = RoutineStore.routines;
                    BrimeRenRoutines.INSTANCE.updateRoutineDetails2(str, "zenith_equalizer", indexOfChild);
                }
                brimeRenEqualizerDetailActivity.finish();
                break;
            default:
                int i2 = BrimeRenDetailActivity.DEFAULT_VALUE;
                La.i_2.f(brimeRenEqualizerDetailActivity, "this$0");
                brimeRenEqualizerDetailActivity.finish();
                break;
        }
    }
}
