/*
 * OK and Cancel handling for the spatial audio routine screen. Action 0 takes the checked radio
 * button and gives c_2.S its text and position in the group. Any other action finishes the
 * activity.
 */
package routine.config;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.samsung.accessory.hearablemgr.core.bixbyroutine.RoutineSpatialAudioConfigActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SpatialAudioConfigClickListener implements View.OnClickListener {

  public final int action;

  public final RoutineSpatialAudioConfigActivity activity;

  public SpatialAudioConfigClickListener(RoutineSpatialAudioConfigActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    RoutineSpatialAudioConfigActivity activity =
      this.activity;
    switch (action) {
      case 0:
        SpatialAudioConfigClickListener.onClick$lambda$0(activity, view);
        break;
      default:
        SpatialAudioConfigClickListener.onClick$lambda$1(activity, view);
        break;
    }
  }

  private static final void onClick$lambda$0(RoutineSpatialAudioConfigActivity this_with, View it) {
    Intrinsics.checkNotNullParameter(this_with, "this$0");
    Intrinsics.checkNotNull(this_with.radioGroup);
    RadioGroup radioGroup = this_with.radioGroup;
    Intrinsics.checkNotNull(radioGroup);
    // The selected option is looked up by the checked id within radioGroup and then read as a
    // RadioButton.
    View v = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
    RadioButton selectedButton = (RadioButton) v;
    String text = selectedButton.getText().toString();
    Intrinsics.checkNotNull(this_with.radioGroup);
    // indexOfChild counts all children of the group, so the value passed is the button's position
    // in layout order, for example "1" for the second child.
    com.bumptech.glide.c_2.S(this_with, text, String.valueOf(this_with.radioGroup.indexOfChild(selectedButton)));
  }

  private static final void onClick$lambda$1(RoutineSpatialAudioConfigActivity this_with, View it) {
    Intrinsics.checkNotNullParameter(this_with, "this$0");
    this_with.finish();
  }
}
