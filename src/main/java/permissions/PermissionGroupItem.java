package permissions;

import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * One row of the permission dialog: a permission group's icon and label. Rows with the same label
 * are one group.
 */
public final class PermissionGroupItem {
    public Drawable icon;
    public String label;

    public PermissionGroupItem() {
    }

    public PermissionGroupItem(Drawable icon, String label) {
        this.icon = icon;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PermissionGroupItem && Objects.equals(label, ((PermissionGroupItem) other).label);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(label);
    }
}
