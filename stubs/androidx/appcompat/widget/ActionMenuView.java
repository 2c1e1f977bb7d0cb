// Stand-in for androidx.appcompat.widget.ActionMenuView, outside code that no registry here serves: the menu strip of a toolbar, the framework ActionMenuView, with the callback fields other code reads.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ActionMenuView extends android.widget.ActionMenuView {
    public o.p_2 T;
    public n.g_2 O;
    public final o.m_2 M = new o.m_2(this);

    public ActionMenuView(Context context) {
        this(context, null);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
