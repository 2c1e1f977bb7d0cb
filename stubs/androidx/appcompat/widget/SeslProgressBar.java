// Stand-in for androidx.appcompat.widget.SeslProgressBar, outside code that no registry here serves: a progress bar, the framework ProgressBar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SeslProgressBar extends android.widget.ProgressBar {
    public SeslProgressBar(Context context) {
        this(context, null);
    }

    public SeslProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected SeslProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
