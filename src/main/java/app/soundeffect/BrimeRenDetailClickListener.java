/*
 * Dispatches clicks on BrimeRenDetailActivity's views by a type fixed at construction, reading and
 * writing the activity's routineId, routineInfo, spatialState and switch fields. Detail screens
 * are started with the routine id plus the current value. Switch branches write the new value into
 * the in-memory routineInfo and then into BrimeRenRoutines under the routine id. Row clicks reach
 * the switches through performClick, so whatever click listener the switch has does the work once.
 */
package app.soundeffect;

import routine.RoutineEqualizer;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.soundeffect.BrimeRenDetailActivity;
import com.samsung.accessory.hearablemgr.module.soundeffect.BrimeRenEqualizerDetailActivity;
import com.samsung.accessory.hearablemgr.module.soundeffect.BrimeRenSpatialDetailActivity;

import java.util.HashMap;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import brimeren.RoutineStore;
import brimeren.BrimeRenRoutines;

/**
 * Type picks the action on BrimeRenDetailActivity: 0 opens the reset dialog, 1 and 2 open detail
 * screens, 3 and 5 forward row clicks to switches, and 4 and default handle those switches.
 */
public final class BrimeRenDetailClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 to 5 falls to the voice boost branch.
     */
    public final int type;
    public final BrimeRenDetailActivity activity;

    public BrimeRenDetailClickListener(BrimeRenDetailActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BrimeRenDetailActivity brimeRenDetailActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = BrimeRenDetailActivity.DEFAULT_VALUE;
                La.i_2.f(brimeRenDetailActivity, "this$0");
                La.i_2.c(view);
                brimeRenDetailActivity.resetDialog(view);
                break;
            case 1:
                int i2 = BrimeRenDetailActivity.DEFAULT_VALUE;
                La.i_2.f(brimeRenDetailActivity, "this$0");
                Log.i(brimeRenDetailActivity.TAG, "layout Equalizer onClick");
                Intent intent = new Intent(Application.instance, BrimeRenEqualizerDetailActivity.class);
                intent.putExtra("routine_id", brimeRenDetailActivity.routineId);
                RoutineEqualizer routineEqualizer = brimeRenDetailActivity.routineInfo;
                // The equalizer extra is an Integer, or null when routineInfo has not been loaded.
                intent.putExtra("routine_equalizer", routineEqualizer != null ? Integer.valueOf(routineEqualizer.equalizer) : null);
                brimeRenDetailActivity.startActivity(intent);
                break;
            case 2:
                int i3 = BrimeRenDetailActivity.DEFAULT_VALUE;
                La.i_2.f(brimeRenDetailActivity, "this$0");
                Log.i(brimeRenDetailActivity.TAG, "layout Spatial onClick");
                Intent intent2 = new Intent(Application.instance, BrimeRenSpatialDetailActivity.class);
                intent2.putExtra("routine_id", brimeRenDetailActivity.routineId);
                // routine_spatial carries the activity's spatialState as it stands at click time.
                intent2.putExtra("routine_spatial", brimeRenDetailActivity.spatialState);
                brimeRenDetailActivity.startActivity(intent2);
                break;
            case 3:
                int i4 = BrimeRenDetailActivity.DEFAULT_VALUE;
                La.i_2.f(brimeRenDetailActivity, "this$0");
                View view2 = brimeRenDetailActivity.volumeNormalizationSwitch;
                La.i_2.c(view2);
                // On a CompoundButton, performClick toggles the checked state and runs its click
                // listener, so tapping the row acts like tapping the switch.
                view2.performClick();
                break;
            case 4:
                int i5 = BrimeRenDetailActivity.DEFAULT_VALUE;
                La.i_2.f(brimeRenDetailActivity, "this$0");
                SamsungAnalyticsUtil.sendEvent("event0053", "SET301", null, null);
                CompoundButton compoundButton = brimeRenDetailActivity.volumeNormalizationSwitch;
                La.i_2.c(compoundButton);
                // The listener runs after the toggle, so isChecked is already the new state.
                boolean isChecked = compoundButton.isChecked();
                Log.i(brimeRenDetailActivity.TAG, "handleVolumeNormalizationOnClicked: " + isChecked);
                // The stored value is VOICE_BOOST_ON when checked and 0 when not; unchecking
                // writes 0 under zenith_loudness_normalization.
                int i6 = isChecked ? brimeRenDetailActivity.VOICE_BOOST_ON : 0;
                RoutineEqualizer routineEqualizer2 = brimeRenDetailActivity.routineInfo;
                // routineInfo is updated only when it is loaded, while persisting depends only on
                // routineId being set.
                if (routineEqualizer2 != null) {
                    routineEqualizer2.volumeNormalization = isChecked;
                }
                String str = brimeRenDetailActivity.routineId;
                // Without a routine id nothing is persisted, and the in-memory change stays as the
                // only record.
                if (str != null) {
                    HashMap routines = RoutineStore.routines;
                    BrimeRenRoutines.INSTANCE.updateRoutineDetails2(str, "zenith_loudness_normalization", i6);
                    break;
                }
                break;
            case 5:
                int i7 = BrimeRenDetailActivity.DEFAULT_VALUE;
                La.i_2.f(brimeRenDetailActivity, "this$0");
                View view3 = brimeRenDetailActivity.voiceBoostSwitch;
                La.i_2.c(view3);
                view3.performClick();
                break;
            default:
                int i8 = BrimeRenDetailActivity.DEFAULT_VALUE;
                La.i_2.f(brimeRenDetailActivity, "this$0");
                SamsungAnalyticsUtil.sendEvent("event0052", "SET301", null, null);
                CompoundButton compoundButton2 = brimeRenDetailActivity.voiceBoostSwitch;
                La.i_2.c(compoundButton2);
                // The activity handles voice boost itself, given the switch's new checked state.
                brimeRenDetailActivity.handleVoiceBoostOnClicked(compoundButton2.isChecked());
                break;
        }
    }
}
