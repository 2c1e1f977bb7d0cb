// Stand-in for o.m_2, outside code that no registry here serves: the presenter of an ActionMenuView's menu; l tells whether its overflow menu is showing.
package o;

import android.widget.ActionMenuView;

public class m_2 {
    private final ActionMenuView menuView;

    public m_2(ActionMenuView menuView) {
        this.menuView = menuView;
    }

    public boolean l() {
        return menuView.isOverflowMenuShowing();
    }
}
