// Stand-in for appcompat's menu presenter callback (named menu.MenuCallback in the code), outside code that no registry here serves: told when a menu closes and when a sub menu opens.
package menu;

import n.i_2;

public interface MenuCallback {
    void onMenuClosed(i_2 menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(i_2 menu);
}
