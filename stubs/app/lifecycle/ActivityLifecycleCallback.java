// Stand-in for AppCompat's recreation lifecycle check, outside code that no registry here serves: the activity callbacks that watch one activity.
package app.lifecycle;

import android.app.Application;

public abstract class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    public Object activity;
}
