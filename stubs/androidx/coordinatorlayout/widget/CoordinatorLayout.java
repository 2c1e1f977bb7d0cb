// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout, outside code that no registry here serves: a FrameLayout that holds an app bar and content; behaviors are not run by it.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
