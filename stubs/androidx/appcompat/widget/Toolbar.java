// Stand-in for androidx.appcompat.widget.Toolbar, outside code that no registry here serves: the framework Toolbar (title, navigation button, menu) with the fields other code reads.
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Extends the framework Toolbar, whereas the library Toolbar extends ViewGroup directly; w is
 * found by scanning the children for the ImageButton showing the navigation icon, and stays null
 * without an icon.
 */
public class Toolbar extends android.widget.Toolbar {
    public static int v0;

    public final MenuHost c0 = new MenuHost();
    public o.n1 e0;
    public n.g_2 k0;
    public o.l1 i0;
    public ActionMenuView t;
    public View w;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        findNavButton();
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        super.setNavigationIcon(icon);
        findNavButton();
    }

    public boolean u(View view) {
        return view != null && view.getParent() == this && view.getVisibility() != View.GONE;
    }

    private void findNavButton() {
        Drawable icon = getNavigationIcon();
        w = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageButton && icon != null && ((ImageButton) child).getDrawable() == icon) {
                w = child;
            }
        }
    }

    public final class MenuHost {
        public final CopyOnWriteArrayList<Object> w = new CopyOnWriteArrayList<>();

        public void N() {
            Context context = getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                ((Activity) context).invalidateOptionsMenu();
            }
        }
    }
}
