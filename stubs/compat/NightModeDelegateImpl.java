// Stands in for outside code: androidx AppCompatDelegateImpl, the delegate of one activity; applying a changed night mode recreates that activity.
package compat;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class NightModeDelegateImpl extends NightModeDelegate {
    private final Activity activity;

    public NightModeDelegateImpl(Activity activity) {
        this.activity = activity;
        synchronized (lock) {
            activeDelegates.add(new WeakReference<>(this));
        }
    }

    public void applyNightMode(boolean allowRecreation, boolean isLocalNightModeChange) {
        if (allowRecreation && !activity.isFinishing()) {
            activity.recreate();
        }
    }
}
