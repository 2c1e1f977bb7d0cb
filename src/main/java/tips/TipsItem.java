package tips;

import android.graphics.drawable.Drawable;

/**
 * One row of the tips list: the tip page id, its title, a short description and a thumbnail.
 */
public final class TipsItem {
    public final int id;
    public final String title;
    public final String description;
    public final Drawable icon;

    public TipsItem(int id, String title, String description, Drawable icon) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.icon = icon;
    }
}
