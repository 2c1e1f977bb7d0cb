// Stand-in for Glance's text style (named Z1.l_2 in the code), outside code that no registry here serves: the style a widget text is drawn with.
package Z1;

public final class l_2 {
}
