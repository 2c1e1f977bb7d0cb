/*
 * Click listener for the adult-verification dialog, selected by kind. Kind 0 closes the held
 * Activity. Any other kind opens AdultVerifyWebViewActivity for a result and dismisses the dialog.
 */
package routine.config;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.module.setupwizard.AdultVerifyWebViewActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.AskParentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdultVerifyDialogClickListener implements DialogInterface.OnClickListener {

  public final int kind;

  public final Activity activity;

  public AdultVerifyDialogClickListener(Activity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int id) {
    Activity activity =
      this.activity;
    switch (kind) {
      case 0:
        AdultVerifyDialogClickListener.onClick$lambda$0(activity, dialogInterface, id);
        break;
      default:
        AdultVerifyDialogClickListener.onClick$lambda$1(activity, dialogInterface, id);
        break;
    }
  }

  private static final void onClick$lambda$0(Activity $activity, DialogInterface dialog, int i) {
    Intrinsics.checkNotNullParameter($activity, "$activity");
    $activity.finish();
  }

  private static final void onClick$lambda$1(Activity $it, DialogInterface dialog, int i) {
    String[] strArr = AskParentActivity.personalDataKeys;
    Intrinsics.checkNotNullParameter($it, "$it");
    // The client id extra travels with the intent, and the result comes back to the host activity
    // under AdultVerifyWebViewActivity.instanceId.
    Intent intent = new Intent($it, AdultVerifyWebViewActivity.class);
    intent.putExtra("extra.client_ids", "YOUR_CLIENT_ID");
    $it.startActivityForResult(intent, AdultVerifyWebViewActivity.instanceId);
    // Only this branch dismisses the dialog itself; branch 0 ends the whole activity.
    dialog.dismiss();
  }
}
