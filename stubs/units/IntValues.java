// Stand-in for a UI library's int value class helper (named units.IntValues in the code), outside code that no registry here serves: two wrapped values compare by equality.
package units;

public final class IntValues {

    private IntValues() {
    }

    public static boolean equal(int first, int second) {
        return first == second;
    }
}
