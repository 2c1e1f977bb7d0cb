// Stand-in for o.l1, outside code that no registry here serves: the presenter of a Toolbar's expanded action view; u is the menu item whose action view is expanded, if any.
package o;

import n.k_2;

public class l1 {
    public k_2 u;
}
