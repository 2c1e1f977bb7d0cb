// Stand-in for n.g_2, outside code that no registry here serves: the callback of a menu, told when an item is picked and when the menu changes mode.
package n;

import android.view.MenuItem;

public interface g_2 {
    boolean j(i_2 menu, MenuItem item);

    void q(i_2 menu);
}
