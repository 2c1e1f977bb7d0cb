// Stand-in for n.i_2 (the appcompat menu builder), outside code that no registry here serves: the menu that a menu callback is told about; the code only passes it on as a Menu.
package n;

import android.view.Menu;
import android.view.MenuItem;

public abstract class i_2 implements Menu {
    public boolean q(MenuItem item, Object presenter, int flags) {
        return item != null && item.isEnabled() && performIdentifierAction(item.getItemId(), flags);
    }
}
