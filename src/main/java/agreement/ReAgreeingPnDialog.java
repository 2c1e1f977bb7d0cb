/*
 * Privacy-notice re-agreement dialog for LGPD countries. It swaps the agree label for a continue
 * label and shows a single privacy notice link over a different message string, keeping the base
 * title, listeners and agree handling.
 */
package agreement;

import app.res.StringRes;

import spans.ItemClickHolder;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.StyleSpan;

public final class ReAgreeingPnDialog extends ReAgreeingDialog {
    @Override
    public final int getAgreeLabel() {
        return StringRes._continue;
    }

    @Override
    public final SpannableString buildMessage() {
        ItemClickHolder itemClickHolder = new ItemClickHolder(this.activity.getString(StringRes.check_out_our_updated_privacy_notice), 1);
        itemClickHolder.setSpan(0, new StyleSpan(1));
        itemClickHolder.setSpan(0, this.privacyPolicySpan);
        return (SpannableString) itemClickHolder.text;
    }

    public ReAgreeingPnDialog(Activity activity, int i) {
        super(activity, i);
    }
}
