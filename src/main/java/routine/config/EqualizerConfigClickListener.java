/*
 * Handles the OK and Cancel buttons of the equalizer routine screen. Action 0 sends the checked
 * radio button's label and its position within the group to c_2.S. Any other action finishes the
 * activity without sending anything.
 */
package routine.config;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.samsung.accessory.hearablemgr.core.bixbyroutine.RoutineEqualizerConfigActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EqualizerConfigClickListener implements View.OnClickListener {

  public final int action;

  public final RoutineEqualizerConfigActivity activity;

  public EqualizerConfigClickListener(RoutineEqualizerConfigActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    RoutineEqualizerConfigActivity activity =
      this.activity;
    switch (action) {
      case 0:
        EqualizerConfigClickListener.onClick$lambda$0(activity, view);
        break;
      default:
        EqualizerConfigClickListener.onClick$lambda$1(activity, view);
        break;
    }
  }

  private static final void onClick$lambda$0(RoutineEqualizerConfigActivity this_with, View it) {
    Intrinsics.checkNotNullParameter(this_with, "this$0");
    Intrinsics.checkNotNull(this_with.radioGroup);
    RadioGroup radioGroup = this_with.radioGroup;
    Intrinsics.checkNotNull(radioGroup);
    // The checked button is found by looking up the group's checked id inside the group, then cast
    // to RadioButton to read its label.
    View v = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
    RadioButton selectedButton = (RadioButton) v;
    String text = selectedButton.getText().toString();
    Intrinsics.checkNotNull(this_with.radioGroup);
    // The index is the button's position among the group's children, as a string: if the third
    // child is checked, "2" is passed with its label.
    com.bumptech.glide.c_2.S(this_with, text, String.valueOf(this_with.radioGroup.indexOfChild(selectedButton)));
  }

  private static final void onClick$lambda$1(RoutineEqualizerConfigActivity this_with, View it) {
    Intrinsics.checkNotNullParameter(this_with, "this$0");
    this_with.finish();
  }
}
