/*
 * Dismiss listener that finishes the held Activity when its dialog closes.
 */
package routine.config;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityFinishOnDismissListener implements DialogInterface.OnDismissListener {

  public final int kind;

  public final Activity activity;

  public ActivityFinishOnDismissListener(Activity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    Activity activity =
      this.activity;
    // kind 0 and every other kind both end in activity.finish(), so the value passed for kind does
    // not change what happens on dismiss.
    switch (kind) {
      case 0:
        onDismiss$lambda$0(activity, dialogInterface);
        break;
      default:
        onDismiss$lambda$1(activity, dialogInterface);
        break;
    }
  }

  private static final void onDismiss$lambda$0(Activity $activity, DialogInterface dialogInterface) {
    Intrinsics.checkNotNullParameter($activity, "$activity");
    $activity.finish();
  }

  private static final void onDismiss$lambda$1(Activity $activity, DialogInterface dialogInterface) {
    Intrinsics.checkNotNullParameter($activity, "$activity");
    $activity.finish();
  }
}
