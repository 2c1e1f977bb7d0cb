package app.dialog;

import android.content.Context;

import app.alert.PopupDialog;

/**
 * Holds a message dialog with a title (the personal information notes of the setup screens); the
 * font loader also keeps its typeface receiver here.
 */
public class AlertDialogHolder {
    public Object dialog;
    public Object typefaceReceiver;

    public AlertDialogHolder() {
    }

    public AlertDialogHolder(Context context, String title, String message) {
        dialog = new PopupDialog(context, title, message);
    }
}
