package calvatro;

import android.view.View;

import com.samsung.accessory.hearablemgr.common.util.TouchExpansionUtil;

/**
 * Posted to a view's parent: widens the view's touch area to the minimum touch size, each side
 * capped by its limit when one is given.
 */
public final class TouchDelegateExpander implements Runnable {
    public final View view;
    public final Integer limitLeft;
    public final Integer limitTop;
    public final Integer limitRight;
    public final Integer limitBottom;
    public final View parent;

    public TouchDelegateExpander(View view, Integer limitLeft, Integer limitTop, Integer limitRight, Integer limitBottom, View parent) {
        this.view = view;
        this.limitLeft = limitLeft;
        this.limitTop = limitTop;
        this.limitRight = limitRight;
        this.limitBottom = limitBottom;
        this.parent = parent;
    }

    @Override
    public void run() {
        TouchExpansionUtil.expand(view, limitLeft, limitTop, limitRight, limitBottom);
    }
}
