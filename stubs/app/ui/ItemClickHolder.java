// Stands in for outside code: the Material chip's link to the selection group it belongs to (held in Chip.C).
package app.ui;

import app.chipgroup.ChipSelectionGroup;

public final class ItemClickHolder {
    public final ChipSelectionGroup group;

    public ItemClickHolder(ChipSelectionGroup group) {
        this.group = group;
    }
}
