/*
 * Variant for LGPD countries when both documents are outdated; only the message text differs from
 * the base class.
 */
package agreement;

import app.res.StringRes;

import spans.ItemClickHolder;

import strings.StringUtil;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.StyleSpan;

public final class ReAgreeingPnEulaDialog extends ReAgreeingDialog {
    @Override
    public final SpannableString buildMessage() {
        // The EULA sentence is filled with markers three and four rather than one and two, and
        // joined to the privacy sentence by two HTML line breaks. Index 0 links the privacy notice
        // and index 1 the EULA.
        ItemClickHolder itemClickHolder = new ItemClickHolder(StringUtil.concat(this.activity.getString(StringRes.check_out_our_updated_privacy_notice_to_see_thow_we_manage_your_data), "<br><br>", this.activity.getString(StringRes.to_continue_our_updated_end_user_license_agreement, "%3$s", "", "%4$s")), 2);
        itemClickHolder.setSpan(0, new StyleSpan(1));
        itemClickHolder.setSpan(0, this.privacyPolicySpan);
        itemClickHolder.setSpan(1, new StyleSpan(1));
        itemClickHolder.setSpan(1, this.eulaSpan);
        return (SpannableString) itemClickHolder.text;
    }

    public ReAgreeingPnEulaDialog(Activity activity, int i) {
        super(activity, i);
    }
}
