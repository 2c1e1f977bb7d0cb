package observer;

import android.database.ContentObserver;
import android.os.Handler;

import com.samsung.accessory.hearablemgr.module.mainmenu.ConnectionsActivity;

/**
 * Watches the Bluetooth priority provider; kind 5 refreshes the connections screen when the
 * priorities change.
 */
public final class PriorityObserver extends ContentObserver {
    public final ConnectionsActivity activity;
    public final int kind;

    public PriorityObserver(ConnectionsActivity activity, Handler handler, int kind) {
        super(handler);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        activity.updateConnectionState();
    }
}
