/*
 * Re-agreement dialog for an EULA-only update. Its title names the app and its message links to
 * the EULA screen. Agreeing stores the current EULA version, passes it to the SO agent service and
 * registers the connected earbuds there again.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard.reagreeing.eula;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.util.Log;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.soagent.SOAgentServiceUtil;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.stms.EulaNotice;
import com.samsung.accessory.hearablemgr.module.setupwizard.reagreeing.ReAgreeingDialog;
import com.samsung.accessory.hearablemgr.module.setupwizard.util.LinkString;

public class ReAgreeingDialogEula extends ReAgreeingDialog {
    private static final String TAG = "Zenith_ReAgreeingDialogEula";


    public static ReAgreeingDialog create(Activity activity) {
        Log.d(TAG, "create()");
        return new ReAgreeingDialogEula(activity);
    }


    public ReAgreeingDialogEula(Activity activity) {
        super(activity);
    }


    @Override
    protected CharSequence getTitle() {
        return mActivity.getString(R.string.updates_to_end_user_license_agreement, mActivity.getString(R.string.app_name));
    }


    @Override
    protected CharSequence getMessage() {
        // The placeholders are passed back as format arguments so that %1$s and %2$s stay in the
        // text for LinkString, which gives link 0 both a bold style and the EULA click span.
        String source = mActivity.getString(R.string.to_continue_our_updated_end_user_license_agreement, "%1$s", "", "%2$s");
        LinkString message = new LinkString(source, 1);
        message.addLinkSpan(0, new StyleSpan(Typeface.BOLD));
        message.addLinkSpan(0, mOnClickEndUserLicenseAgreement);

        return message.toCharSequence();
    }


    @Override
    protected void onClickAgree() {
        Log.d(TAG, "onClickAgree()");
        TermsAndConditionsActivity.setEulaVersion(new EulaNotice().getVersion());
        // Reads back the version just stored, so the value sent matches what was saved; the store
        // on the previous line must come first.
        SOAgentServiceUtil.setEulaVersion(TermsAndConditionsActivity.getVersionEULA());
        sendAddDeviceToSOAgentService();
    }
}
