/*
 * A plain holder for dialog settings. Any field left null means that part is not set.
 */
package alert;

import android.content.DialogInterface;
import android.view.View;

/**
 * What an AlertDialogBuilder has collected; create() applies it to the new dialog.
 */
public class AlertDialogBuilderParams {
    public CharSequence title;
    public CharSequence message;
    public View view;
    /**
     * Starts true, so a dialog can be cancelled by back or an outside touch unless a caller sets
     * it false.
     */
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface.OnKeyListener onKeyListener;
}
