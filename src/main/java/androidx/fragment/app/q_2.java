/*
 * Answers view lookups for the held object through its Z view, so lookups only work once that view
 * exists.
 */
package androidx.fragment.app;

import android.view.View;

import app.defaults.FotaRequestController;

import strings.StringUtil;

public final class q_2 extends FotaRequestController {
    public final t_2 E;

    public q_2(t_2 fragment) {
        super(0);
        this.E = fragment;
    }

    @Override // app.defaults.FotaRequestController
    public final View findViewById(int i) {
        t_2 fragment = this.E;
        View view = fragment.Z;
        if (view != null) {
            return view.findViewById(i);
        }
        // A missing view throws IllegalStateException rather than returning null; callers can
        // check hasView first.
        throw new IllegalStateException(StringUtil.concat("Fragment ", fragment, " does not have a view"));
    }

    @Override // app.defaults.FotaRequestController
    public final boolean hasView() {
        return this.E.Z != null;
    }
}
