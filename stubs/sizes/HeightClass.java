// Stand-in for the window size library's height class (named sizes.HeightClass in the code), outside code that no registry here serves: a class held as an int value.
package sizes;

public final class HeightClass {
    public final int value;

    public HeightClass(int value) {
        this.value = value;
    }

    public static boolean same(int first, int second) {
        return first == second;
    }
}
