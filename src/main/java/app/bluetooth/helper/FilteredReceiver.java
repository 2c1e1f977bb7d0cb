package app.bluetooth.helper;

import android.content.IntentFilter;

import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;

/**
 * A receiver that adds its own actions to the filter it is registered with. Subclasses override
 * one of the hooks below.
 */
public abstract class FilteredReceiver extends BroadcastReceiverUtil.Receiver {

    @Override
    public void setIntentFilter(IntentFilter filter) {
        addActions(filter);
        addFilterActions(filter);
        configureFilter(filter);
        registerActions(filter);
    }

    public void addActions(IntentFilter filter) {
    }

    public void addFilterActions(IntentFilter filter) {
    }

    public void configureFilter(IntentFilter filter) {
    }

    public void registerActions(IntentFilter filter) {
    }
}
