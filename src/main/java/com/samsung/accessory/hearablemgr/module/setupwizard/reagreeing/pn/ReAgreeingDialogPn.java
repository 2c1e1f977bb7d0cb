/*
 * Shows the re-agreement dialog for an updated privacy notice, filling in the title, message and
 * agree action that the ReAgreeingDialog base class uses. The static factory picks the GDPR
 * subclass when isGdprCategory() is true and this plain variant otherwise. Agreeing stores the
 * current privacy notice version locally, forwards the stored value to the SOAgent service, then
 * re-sends the add-device request.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard.reagreeing.pn;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.util.Log;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.soagent.SOAgentServiceUtil;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset.PrivacyNotice;
import com.samsung.accessory.hearablemgr.module.setupwizard.reagreeing.ReAgreeingDialog;
import com.samsung.accessory.hearablemgr.module.setupwizard.util.LinkString;

public class ReAgreeingDialogPn extends ReAgreeingDialog {
    private static final String TAG = "Zenith_ReAgreeingDialogPn";

    /**
     * Callers should use this factory rather than the constructor, so that GDPR-category users get
     * ReAgreeingDialogPnGdpr.
     */
    public static ReAgreeingDialogPn create(Activity activity) {
        Log.d(TAG, "create()");
        if (isGdprCategory()) {
            return new ReAgreeingDialogPnGdpr(activity);
        } else {
            return new ReAgreeingDialogPn(activity);
        }
    }

    public ReAgreeingDialogPn(Activity activity) {
        super(activity);
    }

    @Override
    protected CharSequence getTitle() {
        return mActivity.getString(R.string.updates_to_privacy_notice, mActivity.getString(R.string.app_name));
    }

    @Override
    protected CharSequence getMessage() {
        // The count of 1 matches the single span index (0) used below, which gets both the bold
        // style and the privacy policy click handler.
        LinkString linkString = new LinkString(
                mActivity.getString(R.string.to_continue_agree_to_out_updated_privacy_notice), 1);
        StyleSpan styleBold = new StyleSpan(Typeface.BOLD);
        linkString.addLinkSpan(0, styleBold);
        linkString.addLinkSpan(0, mOnClickPrivacyPolicy);
        return linkString.toCharSequence();
    }

    @Override
    protected void onClickAgree() {
        Log.d(TAG, "onClickAgree()");
        // The local version must be saved first, because the next line reads it back through
        // getVersionPN() rather than using the PrivacyNotice value directly.
        TermsAndConditionsActivity.setPrivacyNoticeVersion(PrivacyNotice.create().getVersion());
        SOAgentServiceUtil.setPrivacyNoticeVersion(TermsAndConditionsActivity.getVersionPN());
        sendAddDeviceToSOAgentService();
    }
}
