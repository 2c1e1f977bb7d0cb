// Stand-in for androidx.lifecycle's ProcessLifecycleOwner internals (obfuscated name), outside code that no registry here serves: counts started and resumed activities and moves the process lifecycle, with pause and stop sent 700 ms late.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class F_2 implements LifecycleOwner {
    public static final F_2 B = new ProcessLifecycleOwner();
    // The same owner under the name other callers use.
    public static final F_2 C = B;

    public int t;
    public int u;
    public boolean v = true;
    public boolean w = true;
    public final Handler x = new Handler(Looper.getMainLooper());
    public final u_2 y = new u_2(this);
    // The same registry under the name other callers use.
    public final u_2 z = y;
    private final Runnable delayedPause = this::dispatchPauseAndStop;
    private boolean attached;

    F_2() {
        // ON_CREATE is sent when the owner is built, even if attach is never called; the library
        // sends it on attach.
        y.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public Lifecycle getLifecycle() {
        return y;
    }

    public static void attach(Application application) {
        F_2 owner = B;
        if (owner.attached) {
            return;
        }
        owner.attached = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Counts from the plain started callback, so before the activity's own onStart
                // finishes; the library counts after it, through post-started callbacks or a
                // report fragment.
                owner.started();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                owner.resumed();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                owner.paused();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                owner.stopped();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    void started() {
        t++;
        if (t == 1 && w) {
            y.handleLifecycleEvent(Lifecycle.Event.ON_START);
            w = false;
        }
    }

    void resumed() {
        u++;
        if (u == 1) {
            if (v) {
                y.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                v = false;
            } else {
                x.removeCallbacks(delayedPause);
            }
        }
    }

    void paused() {
        u--;
        if (u == 0) {
            x.postDelayed(delayedPause, 700L);
        }
    }

    void dispatchPauseAndStop() {
        if (u == 0) {
            v = true;
            y.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (t == 0 && v) {
            y.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            w = true;
        }
    }

    void stopped() {
        t--;
        if (t == 0 && v) {
            y.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            w = true;
        }
    }
}
