/*
 * Routes clicks on USA terms items to the owner by `kind`: 0 hides content, 1 shows progress, 2
 * shows content, 3 opens the cancel-setup dialog and any other value resets state.
 * `TermsAndConditionsUsaImpl` uses 0 to 2 for its boxes, 3 for the title view and 4 for the
 * permission description.
 */
package app.setupwizard;

import android.util.Log;
import android.view.View;

import agreement.DialogClickListener;
import app.bluetooth.helper.DeviceUtils;
import app.res.StringRes;
import app.widget.SafeClickListener;
import alert.AlertDialogBuilderParams;
import dialog.AlertDialogBuilder;
import dialog.AlertDialogHolder;

public final class UsaClickListener extends SafeClickListener {
    public final int kind;
    public final TermsAndConditionsUsaImpl owner;

    public UsaClickListener(TermsAndConditionsUsaImpl termsAndConditionsUsaImpl, int i) {
        this.kind = i;
        this.owner = termsAndConditionsUsaImpl;
    }

    @Override
    public final void onSafeClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.controller.hideContent();
                return;
            case 1:
                this.owner.controller.showProgress();
                return;
            case 2:
                this.owner.controller.showContent();
                return;
            case 3:
                // Ask whether to cancel the setup, unless that dialog is already showing
                TermsAndConditionsUsaImpl termsAndConditionsUsaImpl = this.owner;
                // A dialog is built when none exists or the previous one has closed; while one is
                // showing, a further tap only logs.
                if (termsAndConditionsUsaImpl.permissionDialog == null || !termsAndConditionsUsaImpl.permissionDialog.isShowing()) {
                    Log.w("Zenith_TermsAndConditionsActivityImplUsa", "showStopDialog() : true");
                    DeviceUtils.isVersionAtLeast(80000);
                    // The title is the `cancel_setup` string formatted with the `device_name`
                    // string as its argument.
                    String string = termsAndConditionsUsaImpl.activity.getString(StringRes.cancel_setup, new Object[]{termsAndConditionsUsaImpl.activity.getString(StringRes.device_name)});
                    String string2 = termsAndConditionsUsaImpl.activity.getString(StringRes.message_cancel_setup);
                    String string3 = termsAndConditionsUsaImpl.activity.getString(StringRes.resume_setup);
                    String string4 = termsAndConditionsUsaImpl.activity.getString(StringRes.ok);
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(termsAndConditionsUsaImpl.activity);
                    ((AlertDialogBuilderParams) alertDialogBuilder.params).title = string;
                    ((AlertDialogBuilderParams) alertDialogBuilder.params).message = string2;
                    // The `ok` text goes on the positive button and `resume_setup` on the negative
                    // one. Their actions come from `DialogClickListener` and
                    // `DialogCancelListener`.
                    alertDialogBuilder.setPositiveButton(string4, new DialogClickListener(2, termsAndConditionsUsaImpl));
                    alertDialogBuilder.setNegativeButton(string3, new DialogCancelListener(1));
                    AlertDialogHolder dialog = alertDialogBuilder.create();
                    dialog.setOnShowListener(new DialogShowListener(dialog, 1));
                    // Stored before `show()` so a later tap finds it through `isShowing()`. The
                    // field keeps this dialog after it closes.
                    termsAndConditionsUsaImpl.permissionDialog = dialog;
                    termsAndConditionsUsaImpl.permissionDialog.show();
                } else {
                    // Reached only while the dialog is showing, so this logs true.
                    Log.w("Zenith_TermsAndConditionsActivityImplUsa", "showStopDialog() : " + termsAndConditionsUsaImpl.permissionDialog.isShowing());
                }
                return;
            default:
                this.owner.controller.resetState();
                return;
        }
    }
}
