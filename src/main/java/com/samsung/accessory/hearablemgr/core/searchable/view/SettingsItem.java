package com.samsung.accessory.hearablemgr.core.searchable.view;

import com.samsung.accessory.hearablemgr.core.searchable.command.Controller;
import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;

/**
 * A search result row: the search item, the list view type it is shown with, and the controller
 * of its switch when the row has one.
 */
public class SettingsItem extends SearchItem {
    private Controller actionController;
    private int viewType;

    public SettingsItem() {
    }

    public SettingsItem(String title, String subtext, String path, String depth, String fragment, String icon,
            boolean valid, int menuType, int state, int menuId, String clickId, int controlState, String ctrlAttr) {
        this.title = title;
        this.subtext = subtext;
        this.path = path;
        this.depth = depth;
        this.fragment = fragment;
        this.icon = icon;
        this.valid = valid;
        this.menuType = menuType;
        this.state = state;
        this.menuId = menuId;
        this.clickId = clickId;
        this.controlState = controlState;
        this.ctrlAttr = ctrlAttr;
    }

    public Controller getActionController() {
        return actionController;
    }

    public void setActionController(Controller actionController) {
        this.actionController = actionController;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
