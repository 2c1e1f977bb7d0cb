// Stand-in for n.k_2, outside code that no registry here serves: the menu library's item; the code only reads it as a MenuItem.
package n;

import android.view.MenuItem;

public abstract class k_2 implements MenuItem {
}
