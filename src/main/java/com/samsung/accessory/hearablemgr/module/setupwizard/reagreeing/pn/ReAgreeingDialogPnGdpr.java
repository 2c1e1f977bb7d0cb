/*
 * Overrides only getMessage. The GDPR message string is rendered from HTML into a LinkString with
 * one marked part, and that part is made both bold and clickable.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard.reagreeing.pn;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.setupwizard.util.LinkString;

/**
 * The privacy notice re-agreement for GDPR regions: only the message differs, telling how the data
 * is managed.
 */
public class ReAgreeingDialogPnGdpr extends ReAgreeingDialogPn {

    public ReAgreeingDialogPnGdpr(Activity activity) {
        super(activity);
    }

    @Override
    protected CharSequence getMessage() {
        // A count of 1 means one marked part, so both spans below use index 0.
        LinkString linkString = new LinkString(
                mActivity.getString(R.string.check_out_our_updated_privacy_notice_to_see_thow_we_manage_your_data), 1);
        linkString.addLinkSpan(0, new StyleSpan(Typeface.BOLD));
        // The click span is the inherited privacy policy handler, so the link opens the same
        // target as in the parent dialog.
        linkString.addLinkSpan(0, mOnClickPrivacyPolicy);
        return linkString.toCharSequence();
    }
}
