// Stands in for outside code: the Material chip group's checkable-selection helper that keeps which chips are checked.
package app.chipgroup;

import com.google.android.material.chip.Chip;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps checked chips in insertion order; in single-selection mode a new pick first unchecks all
 * the others.
 */
public class ChipSelectionGroup {
    public boolean selectionRequired;
    public boolean singleSelection;
    public final Set<Chip> checked = new LinkedHashSet<>();
    public Runnable onCheckedStateChanged;

    public boolean select(Chip chip) {
        if (checked.contains(chip)) {
            return false;
        }
        if (singleSelection) {
            for (Chip other : checked.toArray(new Chip[0])) {
                checked.remove(other);
                other.setChecked(false);
            }
        }
        checked.add(chip);
        return true;
    }

    public boolean deselect(Chip chip, boolean required) {
        if (required && checked.size() == 1 && checked.contains(chip)) {
            chip.setChecked(true);
            return false;
        }
        return checked.remove(chip);
    }

    public void notifyCheckedStateChanged() {
        if (onCheckedStateChanged != null) {
            onCheckedStateChanged.run();
        }
    }
}
