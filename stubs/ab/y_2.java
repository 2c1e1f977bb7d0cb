// Stand-in for ab.y_2, a shrunk library helper, outside code that no registry here serves: r takes a value its caller reads only for the reading and drops it.
package ab;

public final class y_2 {

    private y_2() {
    }

    public static void r(Object value) {
    }
}
