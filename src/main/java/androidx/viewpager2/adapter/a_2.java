package androidx.viewpager2.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.callstate.CachedBitmap;
import app.callstate.NotificationManager2;
import app.notification.NotificationSwitchListener;

import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;

/**
 * Watches a list adapter's data for the screen in target; kind 2 keeps the notification screen's
 * all-apps switch on only while every listed app, the incoming call entry aside, is enabled.
 */
public final class a_2 extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged() {
        if (kind != 2) {
            return;
        }
        NewNotificationActivity activity = (NewNotificationActivity) target;
        boolean allEnabled = true;
        for (Object item : NotificationManager2.getInstance(activity).getAppList()) {
            CachedBitmap app = (CachedBitmap) item;
            if (!"incoming call".equals(app.dirName) && !app.enabled) {
                allEnabled = false;
                break;
            }
        }
        // The switch only shows the list here: its listener, which turns every app on or off or
        // asks for access, is for the user's own tap.
        activity.allSwitch.setOnCheckedChangeListener(null);
        activity.updateAllSwitch(allEnabled);
        activity.allSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(activity, 0));
    }
}
