// Stand-in for a UI library's layout direction (named direction.LayoutDir in the code), outside code that no registry here serves: left to right, then right to left.
package direction;

public enum LayoutDir {
    Ltr,
    Rtl
}
