// Stand-in for the Compose graphics Color companion (named V.o_2 in the code), outside code that no registry here serves: h is the unspecified color, packed.
package V;

public final class o_2 {
    public static final long h = graphics.ColorValues.UNSPECIFIED;

    private o_2() {
    }
}
