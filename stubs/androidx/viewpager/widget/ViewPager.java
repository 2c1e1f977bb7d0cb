// Stand-in for androidx.viewpager.widget.ViewPager, outside code that no registry here serves: shows one of its child pages at a time.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private int scrollState;
    private int current;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    // Shows the current page and hides the others.
    public void populate() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
        }
        requestLayout();
    }
}
