// Stand-in for AppCompat's MenuBuilder, outside code that no registry here serves: a menu whose change notices can be held while it is rebuilt.
package menu;

import android.view.Menu;

public interface MenuBuilder extends Menu {
    void stopDispatchingItemsChanged();

    void startDispatchingItemsChanged();
}
