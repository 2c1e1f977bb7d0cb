// Stand-in for androidx.appcompat.widget.AppCompatTextView, outside code that no registry here serves: a text view, the framework TextView, with the button-shape underline some callers switch on.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

public class AppCompatTextView extends android.widget.TextView {
    public AppCompatTextView(Context context) {
        this(context, null);
    }

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void semSetButtonShapeEnabled(boolean enabled) {
        int flags = getPaintFlags();
        setPaintFlags(enabled ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
    }
}
