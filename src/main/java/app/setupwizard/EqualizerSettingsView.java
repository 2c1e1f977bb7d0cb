package app.setupwizard;

import androidx.fragment.app.Fragment;

import app.dialog.AlertDialogHolder;

import com.bumptech.glide.e_2;

/**
 * Fragment form of the personal-information consent step: continue and skip hand the agreement
 * flag on to the terms screen's next step.
 */
public class EqualizerSettingsView extends Fragment {
    public AlertDialogHolder personalInfoDialog;

    public final void continueSetup(boolean agreed) {
        e_2.s("Zenith_UsePersonalInformationForActivity", "_continue() : " + agreed);
        TermsAndConditionsPresenter.continueToNextStep2(getActivity(), agreed);
    }
}
