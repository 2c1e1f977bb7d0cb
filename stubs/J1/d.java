// Stand-in for a widget library's int value class (named J1.d in the code), outside code that no registry here serves: the value (a) a preview provides; a compares two values.
package J1;

public final class d {
    public final int a;

    public d(int value) {
        this.a = value;
    }

    public static boolean a(int first, int second) {
        return first == second;
    }
}
