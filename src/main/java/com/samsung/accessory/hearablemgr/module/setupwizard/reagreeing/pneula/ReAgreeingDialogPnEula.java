/*
 * Shows a combined re-agreement dialog for updated terms covering both the end user license
 * agreement and the privacy notice. The factory returns the GDPR subclass when isGdprCategory() is
 * true. The message carries two clickable, bold spans, one for each document. Agreeing stores both
 * current versions locally, pushes the stored values to the SOAgent service, and then re-sends the
 * add-device request.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard.reagreeing.pneula;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.util.Log;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.soagent.SOAgentServiceUtil;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset.PrivacyNotice;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.stms.EulaNotice;
import com.samsung.accessory.hearablemgr.module.setupwizard.reagreeing.ReAgreeingDialog;
import com.samsung.accessory.hearablemgr.module.setupwizard.util.LinkString;

public class ReAgreeingDialogPnEula extends ReAgreeingDialog {
    private static final String TAG = "Zenith_ReAgreeingDialogPnEula";

    public static ReAgreeingDialogPnEula create(Activity activity) {
        Log.d(TAG, "create()");
        if (isGdprCategory()) {
            return new ReAgreeingDialogPnEulaGdpr(activity);
        } else {
            return new ReAgreeingDialogPnEula(activity);
        }
    }

    public ReAgreeingDialogPnEula(Activity activity) {
        super(activity);
    }

    @Override
    protected CharSequence getTitle() {
        return mActivity.getString(R.string.updates_to_policies, mActivity.getString(R.string.app_name));
    }

    @Override
    protected CharSequence getMessage() {
        LinkString linkString = new LinkString(
                mActivity.getString(R.string.to_continue_agree_to_our_updated_eula_and_pn), 2);
        StyleSpan styleBold = new StyleSpan(Typeface.BOLD);
        linkString.addLinkSpan(0, styleBold);
        linkString.addLinkSpan(0, mOnClickEndUserLicenseAgreement);
        linkString.addLinkSpan(1, new StyleSpan(Typeface.BOLD));
        linkString.addLinkSpan(1, mOnClickPrivacyPolicy);
        return linkString.toCharSequence();
    }

    @Override
    protected void onClickAgree() {
        Log.d(TAG, "onClickAgree()");
        // Both local setters run before the SOAgent calls, because those calls read the versions
        // back through getVersionPN() and getVersionEULA().
        TermsAndConditionsActivity.setPrivacyNoticeVersion(PrivacyNotice.create().getVersion());
        TermsAndConditionsActivity.setEulaVersion(new EulaNotice().getVersion());
        SOAgentServiceUtil.setPrivacyNoticeVersion(TermsAndConditionsActivity.getVersionPN());
        SOAgentServiceUtil.setEulaVersion(TermsAndConditionsActivity.getVersionEULA());
        sendAddDeviceToSOAgentService();
    }
}
