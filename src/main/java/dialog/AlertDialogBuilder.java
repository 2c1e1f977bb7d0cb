/*
 * Setters store each value in params and return this, so calls chain, and nothing is built until
 * create or show. create makes a fresh AlertDialogHolder with the stored theme and copies over the
 * fields that were set. show calls create and then shows the result, so each call yields a new
 * dialog.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import alert.AlertDialogBuilderParams;

/**
 * Collects a dialog's title, message, view, buttons and listeners in params, and builds an
 * AlertDialogHolder from them.
 */
public class AlertDialogBuilder {
    public final Context context;
    public final int theme;
    /**
     * Public, so callers can fill fields that have no setter here, such as the neutral button and
     * the key listener, and create applies those too.
     */
    public final AlertDialogBuilderParams params = new AlertDialogBuilderParams();

    public AlertDialogBuilder(Context context) {
        // Theme 0 leaves the choice to AlertDialog, which then takes the default alert dialog
        // theme from the context.
        this(context, 0);
    }

    public AlertDialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public AlertDialogBuilder setTitle(int resId) {
        // The resource overloads resolve the text through context.getText at call time, which
        // keeps any styling, and then store it like the plain text setters.
        return setTitle(context.getText(resId));
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(int resId) {
        return setMessage(context.getText(resId));
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    public AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        params.onCancelListener = listener;
        return this;
    }

    public AlertDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        params.onDismissListener = listener;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(context.getText(resId), listener);
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // Text and listener are stored together, and a later call replaces both. A null listener
        // still gives a button that just dismisses the dialog.
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(context.getText(resId), listener);
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;
        return this;
    }

    public AlertDialogHolder create() {
        AlertDialogHolder dialog = new AlertDialogHolder(context, theme);
        AlertDialogBuilderParams p = params;
        // A null title, message, view or button text means not set, so that part is skipped and
        // the dialog keeps its default.
        if (p.title != null) {
            dialog.setTitle(p.title);
        }
        if (p.message != null) {
            dialog.setMessage(p.message);
        }
        if (p.view != null) {
            dialog.setView(p.view);
        }
        if (p.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveButtonText, p.positiveButtonListener);
        }
        if (p.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.negativeButtonText, p.negativeButtonListener);
        }
        if (p.neutralButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralButtonText, p.neutralButtonListener);
        }
        // Cancelable and both listeners are applied on every create, even when null or never set,
        // so the dialog takes whatever params holds.
        dialog.setCancelable(p.cancelable);
        dialog.setOnCancelListener(p.onCancelListener);
        dialog.setOnDismissListener(p.onDismissListener);
        if (p.onKeyListener != null) {
            dialog.setOnKeyListener(p.onKeyListener);
        }
        return dialog;
    }

    public AlertDialogHolder show() {
        AlertDialogHolder dialog = create();
        dialog.show();
        return dialog;
    }
}
