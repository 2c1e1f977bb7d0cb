/*
 * Adjusts an alert dialog's views once it is shown, when its buttons and title view exist.
 * Variants 0 and 1 give the positive and negative buttons one common width. Any other variant sets
 * the title text to 17 sp if the title view is found. The stop dialog in TermsClickListener2 uses
 * variant 0.
 */
package app.setupwizard;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import app.resources.DialogIds;
import com.samsung.accessory.hearablemgr.module.soundeffect.BrimeRenDetailActivity;
import dialog.AlertDialogHolder;
import qe.KotlinIntrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
	
    /**
     * Chooses the adjustment; 0 and 1 run identical code.
     */
    public final int           variant;
    public final AlertDialogHolder dialog;

	public DialogShowListener(AlertDialogHolder dialog, int variant) {
        this.variant = variant;
		this.dialog = dialog;
	}

	@Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialogHolder alertDialog = dialog;
        switch (variant) {
            case 0: {
                // Give both buttons the width of the wider one
                Button positiveButton = alertDialog.getButton(-1);
                Button negativeButton = alertDialog.getButton(-2);
                // measure(0, 0) uses an unspecified spec, so each button reports its natural
                // width; for widths 180 and 240 both buttons become 240.
                positiveButton.measure(0, 0);
                negativeButton.measure(0, 0);
                int max = Math.max(positiveButton.getMeasuredWidth(), negativeButton.getMeasuredWidth());
                positiveButton.setWidth(max);
                negativeButton.setWidth(max);
                break;
            }
            case 1: {
                Button positiveButton = alertDialog.getButton(-1);
                Button negativeButton = alertDialog.getButton(-2);
                positiveButton.measure(0, 0);
                negativeButton.measure(0, 0);
                int max = Math.max(positiveButton.getMeasuredWidth(), negativeButton.getMeasuredWidth());
                positiveButton.setWidth(max);
                negativeButton.setWidth(max);
                break;
            }
            default: {
                int defaultValue = BrimeRenDetailActivity.DEFAULT_VALUE;
                KotlinIntrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
                // The title view may be absent from the layout, in which case nothing changes.
                TextView textView = (TextView) alertDialog.findViewById(DialogIds.alertTitle);
                if (textView != null) {
                    textView.setTextSize(17.0f);
                    break;
                }
                break;
            }
        }
    }
}
