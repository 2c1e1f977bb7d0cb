// Stands in for outside code: the Material floating action button's shadow delegate (named app.holder.ItemClickHolder in the code), which gives the fab implementation its button.
package app.holder;

import android.view.View;

public final class ItemClickHolder {
    public final View button;

    public ItemClickHolder(View button) {
        this.button = button;
    }
}
