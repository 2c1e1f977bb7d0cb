// Stand-in for Ab.M_2, an exception of the Kotlin runtime under its shrunk name (the kind number picks which of the merged exceptions it is).
package Ab;

public final class M_2 extends RuntimeException {
    public final int kind;

    public M_2(int kind, boolean unused) {
        this.kind = kind;
    }

    public M_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
