// Stands in for outside code: the OneUI menu item view base (named menu.MenuItemBaseView in the code), outside code that no registry here serves: a plain layout that holds one menu item's views.
package menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MenuItemBaseView extends FrameLayout {
    public MenuItemBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
