// Stand-in for the Compose text selection locals (named C.b_2 in the code), outside code that no registry here serves: a is the key of the selection registrar a composition provides.
package C;

public final class b_2 {
    public static final Object a = "LocalSelectionRegistrar";

    private b_2() {
    }
}
