// Stand-in for o.n1 (the menu item click listener a Toolbar hands its menu items to), outside code that no registry here serves: a type only, held in Toolbar.e0.
package o;

public interface n1 {
}
