/*
 * An AppCompat AlertDialog built with the given context and theme; it adds nothing else.
 */
package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The dialog an AlertDialogBuilder makes.
 */
public class AlertDialogHolder extends AlertDialog {

    public AlertDialogHolder(Context context, int theme) {
        super(context, theme);
    }
}
