/*
 * Handles the spatial detail screen's buttons. Type 0 saves the checked radio button's child index
 * in spatialGroup as the routine's zenith_spatial_audio value and closes the screen; any other
 * type only closes it. If spatialState is 2 and index 0 is saved, it also sets a per-routine head
 * tracking preference to true.
 */
package app.soundeffect;

import app.prefs.BaseScreen;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.samsung.accessory.hearablemgr.module.soundeffect.BrimeRenDetailActivity;
import com.samsung.accessory.hearablemgr.module.soundeffect.BrimeRenSpatialDetailActivity;

import java.util.HashMap;

import strings.StringUtil;

import text.LogUtil;

import brimeren.RoutineStore;
import brimeren.BrimeRenRoutines;

public final class SpatialClickListener implements View.OnClickListener {
    public final int type;
    public final BrimeRenSpatialDetailActivity activity;

    public SpatialClickListener(BrimeRenSpatialDetailActivity brimeRenSpatialDetailActivity, int i) {
        this.type = i;
        this.activity = brimeRenSpatialDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        BrimeRenSpatialDetailActivity brimeRenSpatialDetailActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = BrimeRenDetailActivity.DEFAULT_VALUE;
                La.i_2.f(brimeRenSpatialDetailActivity, "this$0");
                // Requires a checked button, since getCheckedRadioButtonId returns -1 when none is
                // checked.
                View findViewById = brimeRenSpatialDetailActivity.spatialGroup.findViewById(brimeRenSpatialDetailActivity.spatialGroup.getCheckedRadioButtonId());
                String charSequence = ((RadioButton) findViewById).getText().toString();
                // The index counts every child of the group, so the first child gives 0.
                int indexOfChild = brimeRenSpatialDetailActivity.spatialGroup.indexOfChild(findViewById);
                String str = brimeRenSpatialDetailActivity.TAG;
                Log.i(str, LogUtil.concat(indexOfChild, "saveCurrentSpatial "));
                String str2 = brimeRenSpatialDetailActivity.routineId;
                // Without a routine id neither the value nor the preference is written, but finish
                // still runs.
                if (str2 != null) {
                    HashMap routines = RoutineStore.routines;
                    BrimeRenRoutines.INSTANCE.updateRoutineDetails2(str2, "zenith_spatial_audio", indexOfChild);
                    // The preference is set only when state 2 moves to index 0; state 1 moving to
                    // index 0 writes nothing, and the flag is never cleared here.
                    if (brimeRenSpatialDetailActivity.spatialState == 2 && indexOfChild == 0) {
                        Log.i(str, "get SOUND_CRAFT_HEADTRACKING true");
                        // The key ends with the routine id, so each routine keeps its own flag.
                        BaseScreen.putBooleanPreference(StringUtil.concat("preference_sound_craft_headTracking_", brimeRenSpatialDetailActivity.routineId), Boolean.TRUE);
                    }
                }
                brimeRenSpatialDetailActivity.finish();
                break;
            default:
                int i2 = BrimeRenDetailActivity.DEFAULT_VALUE;
                La.i_2.f(brimeRenSpatialDetailActivity, "this$0");
                brimeRenSpatialDetailActivity.finish();
                break;
        }
    }
}
