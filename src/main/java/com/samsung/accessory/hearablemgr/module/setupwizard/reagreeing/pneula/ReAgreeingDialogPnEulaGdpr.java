/*
 * GDPR variant of the combined EULA and privacy notice dialog, which only changes the message. It
 * puts the privacy notice paragraph first, so span index 0 now opens the privacy policy and index
 * 1 opens the EULA. Title and agree handling are inherited unchanged.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard.reagreeing.pneula;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.setupwizard.util.LinkString;

public class ReAgreeingDialogPnEulaGdpr extends ReAgreeingDialogPnEula {
    private static final String TAG = "Zenith_ReAgreeingDialogPnEulaGdpr";

    public ReAgreeingDialogPnEulaGdpr(Activity activity) {
        super(activity);
    }

    @Override
    protected CharSequence getMessage() {
        String messageTxt1 = mActivity.getString(R.string.check_out_our_updated_privacy_notice_to_see_thow_we_manage_your_data);
        // The format arguments put the literal markers "%3$s" and "%4$s" back into the text and
        // insert an empty string for the second slot. The result keeps its own placeholders after
        // getString formats it.
        String messageTxt2 = mActivity.getString(R.string.to_continue_our_updated_end_user_license_agreement, "%3$s", "", "%4$s");
        // The two paragraphs are joined by an HTML line-break pair. Span indices 0 and 1 follow
        // the order of the paragraphs.
        LinkString linkString = new LinkString(messageTxt1 + "<br><br>" + messageTxt2, 2);
        StyleSpan styleBold = new StyleSpan(Typeface.BOLD);
        linkString.addLinkSpan(0, styleBold);
        linkString.addLinkSpan(0, mOnClickPrivacyPolicy);
        linkString.addLinkSpan(1, new StyleSpan(Typeface.BOLD));
        linkString.addLinkSpan(1, mOnClickEndUserLicenseAgreement);
        return linkString.toCharSequence();
    }

}
