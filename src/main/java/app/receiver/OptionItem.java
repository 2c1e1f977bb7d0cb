/*
 * Holds one selectable touch-and-hold option row: its id, title, type, icon, enabled flag and a
 * mutable selected flag.
 */
package app.receiver;

import android.graphics.drawable.Drawable;

public final class OptionItem {
    public final int optionId;
    public boolean selected;
    public final String title;
    public final int type;
    public Drawable icon;
    public boolean enabled;

    public OptionItem(int i, String str, int i2, boolean z, Drawable drawable) {
        this.optionId = i;
        this.title = str;
        // Every item starts unselected, and OptionViewHolder.onItemSelected sets the flag later.
        this.selected = false;
        this.type = i2;
        this.enabled = z;
        this.icon = drawable;
    }
}
