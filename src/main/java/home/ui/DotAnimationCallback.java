/*
 * When a dot's animated drawable finishes, replaces that dot in the indicator's container with a
 * newly built one at the same position and logs that position with the stored index.
 */
package home.ui;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import text.LogUtil;
import app.log.Logger2;

public final class DotAnimationCallback extends Animatable2.AnimationCallback {
    public final PageIndicator indicator;
    public final ImageView dot;
    public final int index;

    public DotAnimationCallback(PageIndicator pageIndicator, ImageView view, int i) {
        super();
        this.indicator = pageIndicator;
        this.dot = view;
        this.index = i;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        PageIndicator indicator;
        ImageView dot;
        int i = 0;
        // Linear search by equals for the dot's current child position, ending at -1 when it is no
        // longer in the container.
        while (true) {
            indicator = this.indicator;
            dot = this.dot;
            if (i >= indicator.dotContainer.getChildCount()) {
                i = -1;
                break;
            } else if (indicator.dotContainer.getChildAt(i).equals(dot)) {
                break;
            } else {
                i++;
            }
        }
        Logger2.appendAndLog(LogUtil.buildMessage("onAnimationEnd index = ", " deviceIndex = ", i), this.index, PageIndicator.TAG);
        indicator.dotContainer.removeView(dot);
        // A new dot is added only when the old one was found, so a detached dot leaves the
        // container unchanged.
        if (i >= 0) {
            indicator.addDot(i);
        }
    }
}
