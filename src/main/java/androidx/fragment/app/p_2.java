/*
 * Runs a restore sequence on the held object: l0.k() first, then L_2.e on it, then l0.l with the
 * "registryState" bundle taken from u, or null when u is null.
 */
package androidx.fragment.app;

import android.os.Bundle;

public final class p_2 {
    public final t_2 a;

    public p_2(t_2 fragment) {
        this.a = fragment;
    }

    public final void a() {
        Bundle bundle;
        t_2 fragment = this.a;
        fragment.l0.k();
        androidx.lifecycle.L_2.e(fragment);
        Bundle savedState = fragment.u;
        if (savedState != null) {
            bundle = savedState.getBundle("registryState");
        } else {
            bundle = null;
        }
        fragment.l0.l(bundle);
    }
}
