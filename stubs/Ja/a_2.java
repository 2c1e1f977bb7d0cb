// Stand-in for Ja.a_2, the Kotlin reflection library's internal error under its shrunk name (the kind number picks which of its errors it is); it carries the message.
package Ja;

public final class a_2 extends Error {
    public final int kind;

    public a_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
