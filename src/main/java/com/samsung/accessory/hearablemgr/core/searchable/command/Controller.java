package com.samsung.accessory.hearablemgr.core.searchable.command;

/**
 * A setting that a search result row can switch: doAction applies a new value, getData reads the
 * current one, and the listener hears when an action has been applied.
 */
public interface Controller {

    interface OnUIUpdateListener {
        void onUIUpdate(int state, int data, boolean isDoEnd);
    }

    void doAction(Object value, int index);

    Object getData(Object value);

    void setOnUIUpdate(OnUIUpdateListener updateListener);
}
