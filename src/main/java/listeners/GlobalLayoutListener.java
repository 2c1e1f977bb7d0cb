package listeners;

import android.view.ViewTreeObserver;

import com.samsung.accessory.hearablemgr.common.ui.FocusBlockLayout;

/**
 * Kind 1: once a FocusBlockLayout that became visible has laid out, applies its target
 * visibilities and height without animation, one time.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        if (kind == 1) {
            FocusBlockLayout layout = (FocusBlockLayout) target;
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            layout.initView();
        }
    }
}
