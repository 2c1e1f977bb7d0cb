/*
 * Handles clicks on EqualizerSettingsView by actionType. Type 1 skips by calling
 * continueSetup(false). Type 0 opens the personal-information dialog unless one is already
 * showing. Every other type calls continueSetup(true).
 */
package app.setupwizard;

import android.view.View;

import app.alert.PopupDialog;
import app.dialog.AlertDialogHolder;
import app.res.StringRes;
import app.widget.SafeClickListener;

import com.bumptech.glide.e_2;

public final class TermsClickListener extends SafeClickListener {
    public final int actionType;
    public final EqualizerSettingsView screen;

    public TermsClickListener(EqualizerSettingsView equalizerSettingsView, int type) {
        super();
        this.actionType = type;
        this.screen = equalizerSettingsView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 1:
                EqualizerSettingsView equalizerSettingsView = this.screen;
                equalizerSettingsView.getClass();
                e_2.s("Zenith_UsePersonalInformationForActivity", "onClickSkip()");
                equalizerSettingsView.continueSetup(false);
                break;
            case 0:
                equalizerSettingsView = this.screen;
                // A new dialog holder is built, using requireContext(), only when none exists or
                // the old dialog is no longer showing, so repeated taps do not stack dialogs.
                if (equalizerSettingsView.personalInfoDialog == null || !((PopupDialog) equalizerSettingsView.personalInfoDialog.dialog).isShowing()) {
                    equalizerSettingsView.personalInfoDialog = new AlertDialogHolder(equalizerSettingsView.requireContext(), equalizerSettingsView.getString(StringRes.collection_and_use_of_personal_information), equalizerSettingsView.getString(StringRes.china_msg_diagnostic_personal_info));
                    ((PopupDialog) equalizerSettingsView.personalInfoDialog.dialog).show();
                }
                break;
            default:
                equalizerSettingsView = this.screen;
                equalizerSettingsView.getClass();
                e_2.s("Zenith_UsePersonalInformationForActivity", "onClickContinue()");
                equalizerSettingsView.continueSetup(true);
                break;
        }
    }
}
