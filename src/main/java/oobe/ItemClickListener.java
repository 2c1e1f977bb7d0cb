package oobe;

import android.view.View;

import app.receiver.OptionViewHolder;

/**
 * Routes a list row's click by kind: 11 selects a touch and hold option.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 11) {
            ((OptionViewHolder) target).onItemSelected();
        }
    }
}
