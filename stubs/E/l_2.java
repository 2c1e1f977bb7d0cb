// Stand-in for the Compose runtime's Composer companion (named E.l_2 in the code), outside code that no registry here serves: a is the value an empty slot holds.
package E;

public final class l_2 {
    public static final l_2 a = new l_2();

    private l_2() {
    }
}
