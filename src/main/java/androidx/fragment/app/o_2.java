/*
 * Cancels pending work by code t: code 0 clears a still-running animation on a weakly held view
 * and then nulls n0 on the payload, while any other code removes the runnable v from the SubTask's
 * handler.
 */
package androidx.fragment.app;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import coroutines.Cancelable;

import dispatch.SubTask;

import java.lang.ref.WeakReference;

public final class o_2 implements Cancelable {
    public final int t;
    public final Object u;
    public final Object v;

    public o_2(Object obj, int i, Object obj2) {
        this.t = i;
        this.u = obj;
        this.v = obj2;
    }

    @Override // coroutines.Cancelable
    public final void cancel() {
        switch (this.t) {
            case 0:
                t_2 fragment = (t_2) this.u;
                fragment.getClass();
                // The view may already be collected; n0 is still cleared even when the view is
                // gone or has no animation.
                View view = (View) ((WeakReference) this.v).get();
                if (view != null) {
                    Animation animation = view.getAnimation();
                    if (animation != null && !animation.hasEnded()) {
                        Log.d("FragmentManager", "Fragment Animation was canceled by back press");
                        view.clearAnimation();
                    }
                }
                fragment.n0 = null;
                return;
            default:
                ((SubTask) this.u).handler.removeCallbacks((Runnable) this.v);
                return;
        }
    }
}
