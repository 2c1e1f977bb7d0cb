package com.samsung.accessory.hearablemgr.module.mainmenu.menuitem;

import android.view.View;

/**
 * Runs init or updateUI on every row of the settings menu, in order.
 */
public final class MenuItemOfSettingsUtil {
    private MenuItemOfSettingsUtil() {
    }

    public static void init(MenuItemOfSettings[] items, View view) {
        for (MenuItemOfSettings item : items) {
            item.init(view);
        }
    }

    public static void updateUI(MenuItemOfSettings[] items) {
        for (MenuItemOfSettings item : items) {
            item.updateUI();
        }
    }
}
