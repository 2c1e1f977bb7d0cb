// Stand-in for the window size library's width class (named sizes.WidthClass in the code), outside code that no registry here serves: a class held as an int value.
package sizes;

public final class WidthClass {
    public final int value;

    public WidthClass(int value) {
        this.value = value;
    }

    public static boolean same(int first, int second) {
        return first == second;
    }
}
