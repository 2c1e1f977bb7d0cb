// Stand-in for androidx.appcompat.widget.AppCompatButton, outside code that no registry here serves: a button, the framework Button, with the button-shape underline some callers switch on.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

public class AppCompatButton extends android.widget.Button {
    public AppCompatButton(Context context) {
        this(context, null);
    }

    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void semSetButtonShapeEnabled(boolean enabled) {
        int flags = getPaintFlags();
        setPaintFlags(enabled ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
    }
}
