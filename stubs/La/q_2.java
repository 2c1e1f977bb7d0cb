// Stand-in for La.q_2, the Kotlin runtime's shared boolean that a lambda can set (Ref.BooleanRef) under its shrunk name; t is its value.
package La;

public final class q_2 {
    public boolean t;
}
