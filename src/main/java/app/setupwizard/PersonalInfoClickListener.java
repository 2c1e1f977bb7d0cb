/*
 * Handles clicks on UsePersonalInformationForActivity by actionType. Type 0 opens the
 * personal-information dialog. Type 1 skips, and any other type continues. Both skip and continue
 * go through TermsAndConditionsPresenter.continueToNextStep2, which starts the next screen,
 * records the diagnostic consent flag, sends page and event analytics and drains the queued
 * checkbox events. Skip passes false as that consent flag, and continue passes true.
 */
package app.setupwizard;

import android.view.View;

import app.alert.PopupDialog;
import app.dialog.AlertDialogHolder;
import app.res.StringRes;
import app.widget.SafeClickListener;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.module.setupwizard.termsandconditions.UsePersonalInformationForActivity;

public final class PersonalInfoClickListener extends SafeClickListener {
    public final int actionType;
    public final UsePersonalInformationForActivity activity;

    public PersonalInfoClickListener(UsePersonalInformationForActivity personalInfoActivity, int type) {
        super();
        this.actionType = type;
        this.activity = personalInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        UsePersonalInformationForActivity activity;
        int resultDefault;
        switch (this.actionType) {
            default:
                resultDefault = UsePersonalInformationForActivity.RESULT_DEFAULT;
                activity = this.activity;
                activity.getClass();
                e_2.s("Zenith_UsePersonalInformationForActivity", "onClickContinue()");
                e_2.s("Zenith_UsePersonalInformationForActivity", "_continue() : true");
                // Passing true marks diagnostic reporting as agreed; the skip case below passes
                // false for the same step.
                TermsAndConditionsPresenter.continueToNextStep2(activity, true);
                break;
            case 1:
                resultDefault = UsePersonalInformationForActivity.RESULT_DEFAULT;
                activity = this.activity;
                activity.getClass();
                e_2.s("Zenith_UsePersonalInformationForActivity", "onClickSkip()");
                e_2.s("Zenith_UsePersonalInformationForActivity", "_continue() : false");
                TermsAndConditionsPresenter.continueToNextStep2(activity, false);
                break;
            case 0:
                activity = this.activity;
                // A new holder is built only when none exists or its dialog is not currently
                // showing. Repeated taps therefore do not stack dialogs. A closed dialog is
                // replaced rather than reshown.
                if (activity.consentHelper == null || !((PopupDialog) activity.consentHelper.dialog).isShowing()) {
                    activity.consentHelper = new AlertDialogHolder(activity, activity.getString(StringRes.collection_and_use_of_personal_information), activity.getString(StringRes.china_msg_diagnostic_personal_info));
                    ((PopupDialog) activity.consentHelper.dialog).show();
                }
                break;
        }
    }
}
