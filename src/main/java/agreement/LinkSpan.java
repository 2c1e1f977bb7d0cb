/*
 * Clickable span placed on the re-agreement dialog's text; a tap starts a screen from the dialog's
 * activity. Type 0 opens the privacy policy screen and any other type the EULA screen;
 * ReAgreeingDialog builds one of each.
 */
package agreement;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.hearablemgr.module.setupwizard.NoticeEULAActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.NoticePrivacyPolicyActivity;

public final class LinkSpan extends ClickableSpan {
    /**
     * The owner's activity is read at tap time, not when the span is built.
     */
    public final ReAgreeingDialog dialog;
    public final int type;

    public LinkSpan(ReAgreeingDialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        int i = this.type;
        ReAgreeingDialog dialog = this.dialog;
        switch (i) {
            case 0:
                Log.d("Zenith_ReAgreeingDialog", "mOnClickPrivacyPolicy.onClick()");
                dialog.activity.startActivity(new Intent(dialog.activity, (Class<?>) NoticePrivacyPolicyActivity.class));
                return;
            default:
                Log.d("Zenith_ReAgreeingDialog", "mOnClickEndUserLicenseAgreement.onClick()");
                dialog.activity.startActivity(new Intent(dialog.activity, (Class<?>) NoticeEULAActivity.class));
                return;
        }
    }
}
