/*
 * Handles OK and Cancel on the on/off routine screen. Action 0 reads whether onButton is checked
 * and sends a matching label and flag to c_2.S. Any other action finishes the activity.
 */
package routine.config;

import app.res.StringRes;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OnOffConfigClickListener implements View.OnClickListener {

  public final int action;

  public final OnOffRoutineConfigActivity activity;

  public OnOffConfigClickListener(OnOffRoutineConfigActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        onClick$lambda$0(activity, view);
        break;
      default:
        onClick$lambda$1(activity, view);
        break;
    }
  }

  private static final void onClick$lambda$0(OnOffRoutineConfigActivity this_with, View it) {
    Intrinsics.checkNotNullParameter(this_with, "this$0");
    Intrinsics.checkNotNull(this_with.onButton);
    int resId;
    // The displayed label follows the same check as the data below: on gives routine_on with
    // "true", off gives routine_off with "false".
    if (this_with.onButton.isChecked()) {
      resId = StringRes.routine_on;
    } else {
      resId = StringRes.routine_off;
    }
    // The label comes from string resources, so it is localized, while data stays the fixed text
    // "true" or "false".
    String valueName = this_with.getString(resId);
    Intrinsics.checkNotNull(valueName);
    Intrinsics.checkNotNull(this_with.onButton);
    String data;
    if (this_with.onButton.isChecked()) {
      data = "true";
    } else {
      data = "false";
    }
    com.bumptech.glide.c_2.S(this_with, valueName, data);
  }

  private static final void onClick$lambda$1(OnOffRoutineConfigActivity this_with, View it) {
    Intrinsics.checkNotNullParameter(this_with, "this$0");
    this_with.finish();
  }
}
