/*
 * Click listener for the noise-control routine screen. Action 0 reads the selected radio button
 * and passes its text and child index to c_2.S. Any other action finishes the activity.
 */
package routine.config;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.samsung.accessory.hearablemgr.core.bixbyroutine.RoutineNoiseControlConfigActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NoiseControlConfigClickListener implements View.OnClickListener {

  public final int action;

  public final RoutineNoiseControlConfigActivity activity;

  public NoiseControlConfigClickListener(RoutineNoiseControlConfigActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    RoutineNoiseControlConfigActivity activity =
      this.activity;
    switch (action) {
      case 0:
        onClick$lambda$0(activity, view);
        break;
      default:
        onClick$lambda$1(activity, view);
        break;
    }
  }

  private static final void onClick$lambda$0(RoutineNoiseControlConfigActivity this_with, View it) {
    Intrinsics.checkNotNullParameter(this_with, "this$0");
    Intrinsics.checkNotNull(this_with.radioGroup);
    RadioGroup radioGroup = this_with.radioGroup;
    Intrinsics.checkNotNull(radioGroup);
    // getCheckedRadioButtonId supplies the id of the currently selected option, and findViewById
    // resolves it to the button within this group.
    View v = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
    RadioButton selectedButton = (RadioButton) v;
    String text = selectedButton.getText().toString();
    Intrinsics.checkNotNull(this_with.radioGroup);
    // With the first child checked, the call receives that button's text and "0".
    com.bumptech.glide.c_2.S(this_with, text, String.valueOf(this_with.radioGroup.indexOfChild(selectedButton)));
  }

  private static final void onClick$lambda$1(RoutineNoiseControlConfigActivity this_with, View it) {
    Intrinsics.checkNotNullParameter(this_with, "this$0");
    this_with.finish();
  }
}
