package app.alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A notice dialog with a title and a message.
 */
public class PopupDialog extends AlertDialog {

    public PopupDialog(Context context, String title, String message) {
        super(context);
        setTitle(title);
        setMessage(message);
    }
}
