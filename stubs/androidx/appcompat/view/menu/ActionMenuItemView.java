// Stand-in for androidx.appcompat.view.menu.ActionMenuItemView, outside code that no registry here serves: one item of a toolbar menu strip, shown as text or icon.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

public class ActionMenuItemView extends android.widget.TextView {
    public ActionMenuItemView(Context context) {
        this(context, null);
    }

    public ActionMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean o() {
        return !TextUtils.isEmpty(getText());
    }
}
