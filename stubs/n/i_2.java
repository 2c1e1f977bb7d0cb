// Stand-in for n.i_2 (the appcompat menu builder), outside code that no registry here serves: the menu that a menu callback is told about; the code only passes it on as a Menu.
package n;

import android.view.Menu;

public abstract class i_2 implements Menu {
}
