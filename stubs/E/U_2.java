// Stand-in for the Compose runtime's snapshot mutation policy (named E.U_2 in the code), outside code that no registry here serves: v calls two values the same when they are equal.
package E;

import java.util.Objects;

public final class U_2 {
    public static final U_2 v = new U_2();

    private U_2() {
    }

    public boolean a(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
