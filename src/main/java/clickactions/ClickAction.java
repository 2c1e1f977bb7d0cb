package clickactions;

import android.view.View;

import dialog.DialogListener;

/**
 * A click handed on by kind: 15 is the cancel button of the permission dialog, target its
 * DialogListener.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((DialogListener) target).onCancel();
    }
}
