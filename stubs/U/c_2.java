// Stand-in for the Compose geometry Offset companion (named U.c_2 in the code), outside code that no registry here serves: b is the zero offset, packed.
package U;

public final class c_2 {
    public static final long b = 0L;

    private c_2() {
    }
}
