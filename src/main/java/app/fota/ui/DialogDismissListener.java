package app.fota.ui;

import android.content.DialogInterface;

/**
 * OK button of a message dialog: closes the dialog. kind tells which screen shows it.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
