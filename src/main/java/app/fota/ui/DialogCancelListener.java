package app.fota.ui;

import android.content.DialogInterface;

/**
 * Cancel listener of the settings dialogs; kind names the dialog (1: reset). Cancelling closes it.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
