// Stand-in for n.i_2, outside code that no registry here serves: the menu that a menu callback is told about.
package n;

public class i_2 {
}
