// Stands in for outside code: Z2.f_2, the page indicator listener of a Material app bar with a view pager; t is the app bar it belongs to.
package Z2;

import com.google.android.material.appbar.model.view.ViewPagerAppBarView;

import o.K0_2;

public final class f_2 implements K0_2 {
    public final ViewPagerAppBarView t;

    public f_2(ViewPagerAppBarView t) {
        this.t = t;
    }
}
