// Stand-in for o.p_2 (the menu item click listener of an ActionMenuView), outside code that no registry here serves: a type only, held in ActionMenuView.T.
package o;

public interface p_2 {
}
