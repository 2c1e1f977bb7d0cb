package com.samsung.accessory.hearablemgr.core.searchable.model;

/**
 * One searchable menu entry, as read from the search XML or the search database: where it sits
 * (path, fragment or class, depth, menu type and id), what it shows (title, subtext, icon) and
 * which view a search launch highlights (click id).
 */
public class SearchItem {
    public String title;
    public String subtext;
    public String path;
    public String depth;
    public String fragment;
    public String icon;
    public String iconKey;
    public byte[] image;
    public boolean valid;
    public int menuType;
    public int menuId;
    public int state;
    public String clickId;
    public int controlState;
    public String ctrlAttr;
    public int matchType;
    public int itemViewType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtext() {
        return subtext;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getFragment() {
        return fragment;
    }

    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getClickId() {
        return clickId;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public int getControlState() {
        return controlState;
    }

    public void setControlState(int controlState) {
        this.controlState = controlState;
    }

    public String getCtrlAttr() {
        return ctrlAttr;
    }

    public void setCtrlAttr(String ctrlAttr) {
        this.ctrlAttr = ctrlAttr;
    }

    @Override
    public String toString() {
        return "SearchItem{title=" + title + ", path=" + path + ", fragment=" + fragment + ", depth=" + depth
                + ", menuType=" + menuType + ", menuId=" + menuId + ", clickId=" + clickId + ", valid=" + valid + "}";
    }
}
