package app.common;

import android.view.View;
import android.widget.CompoundButton;

import java.util.HashSet;

import oobe.CheckboxItem;

/**
 * The "agree to all" row above a group of optional agreements: ticking it ticks every item, and
 * the screen keeps it ticked only while every item is.
 */
public final class BudsMessengerManager {
    public final HashSet<CheckboxItem> items = new HashSet<>();
    public final CheckboxItem allItem;

    public BudsMessengerManager(View root, int titleRes) {
        allItem = new CheckboxItem(root, titleRes, false, null, this::onAllChanged, null);
    }

    public void addItem(CheckboxItem item) {
        items.add(item);
    }

    private void onAllChanged(CompoundButton button, boolean checked) {
        if (!allItem.userToggled && !button.isPressed()) {
            allItem.refresh();
            return;
        }
        allItem.userToggled = false;
        for (CheckboxItem item : items) {
            item.setChecked(checked);
            item.refresh();
        }
        allItem.refresh();
    }
}
