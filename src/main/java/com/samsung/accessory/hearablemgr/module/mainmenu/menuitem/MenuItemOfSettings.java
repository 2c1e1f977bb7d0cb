package com.samsung.accessory.hearablemgr.module.mainmenu.menuitem;

import android.view.View;

/**
 * One row of the settings menu: it finds its views in init and refreshes them in updateUI.
 */
public interface MenuItemOfSettings {
    void init(View view);

    void updateUI();
}
